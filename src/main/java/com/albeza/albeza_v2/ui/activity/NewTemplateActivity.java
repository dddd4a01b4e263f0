/*
 * Builds a fixed list of two product groups in memory and hands it to a ProductGroupAdapter on the
 * recycler view. Nothing is loaded from a server and no clicks are handled. The list is built in
 * initView while initData stays empty, so it exists as soon as the view is set up.
 */
package com.albeza.albeza_v2.ui.activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.ProductGroupAdapter;
import com.albeza.albeza_v2.bean.ChildBean;
import com.albeza.albeza_v2.bean.GroupBean;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建模板
 */
@Route(path = "/agent/NewTemplateActivity")
public class NewTemplateActivity extends BaseMvpActivity {
    /**
     * Receives templateAdapter in initTemplateList.
     */
    @BindView(R.id.lv_templetList)
    CommonLinerRecyclerView lv_templetList;
    /**
     * Assigned anew on each initView call.
     */
    ProductGroupAdapter templateAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_new_template;
    }

    @Override
    protected String setTitle() {
        return "新建分润活动模板";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTemplateList();
    }

    private void initTemplateList() {

        // Each group holds one ChildBean carrying two string lists, 4 product labels and 15
        // service labels. The adapter therefore gets 2 groups, 2 children and 38 labels in total.
        List<GroupBean> groups = new ArrayList<>();
        GroupBean group1 = new GroupBean();
        // Group ids 1 and 2 are set by hand, and nothing here checks that they are unique.
        group1.setGroupId(1);
        group1.setGroupName("盛钱包产品设置(不代理可不选不设置)1");
        List<ChildBean> childList1 = new ArrayList<>();
        ChildBean childBean1 = new ChildBean();
        List<String> productNameList1 = new ArrayList<>();
        productNameList1.add("盛钱包MPOSⅠ（0.55%+3元/笔）");
        productNameList1.add("盛钱包成长版Ⅱ（0.60%+3元/笔）");
        productNameList1.add("盛钱包成长版Ⅱ3（0.60%+3元/笔）");
        productNameList1.add("盛钱包成长版Ⅱ4（0.60%+3元/笔）");
        childBean1.setProductNameList(productNameList1);

        // The service labels differ only in their trailing number, 1 to 15.
        List<String> serviceNameList1 = new ArrayList<>();
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现1");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现2");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现3");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现4");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现5");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现6");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现7");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现8");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现9");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现10");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现11");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现12");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现13");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现14");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现15");
        childBean1.setServiceNameList(serviceNameList1);

        childList1.add(childBean1);

        group1.setChildBeanList(childList1);


        // The second group repeats the first group's product and service labels word for word;
        // only its id and name differ.
        GroupBean group2 = new GroupBean();
        group2.setGroupId(2);
        group2.setGroupName("盛POS/超级盛POS产品设置(不代理可不选不设置)1");
        List<ChildBean> childList2 = new ArrayList<>();
        ChildBean childBean2 = new ChildBean();
        List<String> productNameList2 = new ArrayList<>();
        productNameList2.add("盛钱包MPOSⅠ（0.55%+3元/笔）");
        productNameList2.add("盛钱包成长版Ⅱ（0.60%+3元/笔）");
        productNameList2.add("盛钱包成长版Ⅱ3（0.60%+3元/笔）");
        productNameList2.add("盛钱包成长版Ⅱ4（0.60%+3元/笔）");
        childBean2.setProductNameList(productNameList2);

        List<String> serviceNameList2 = new ArrayList<>();
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现1");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现2");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现3");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现4");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现5");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现6");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现7");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现8");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现9");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现10");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现11");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现12");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现13");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现14");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现15");
        childBean2.setServiceNameList(serviceNameList2);

        childList2.add(childBean2);

        group2.setChildBeanList(childList2);

        // The order of adding sets the display order: group1 first, then group2.
        groups.add(group1);
        groups.add(group2);


        // The adapter gets its groups before it is attached, so the list has data from its first
        // layout.
        templateAdapter = new ProductGroupAdapter(mContext);
        templateAdapter.setGroups(groups);
        lv_templetList.setAdapter(templateAdapter);

    }

    /**
     * This screen registers no click handling.
     */
    @Override
    protected void eventOnClick() {

    }
}
