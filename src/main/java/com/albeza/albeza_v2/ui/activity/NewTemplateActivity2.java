/*
 * Shows two product groups as header rows, followed by a checkable list of product names, all in
 * one RecyclerView. It does this by stacking two vlayout sub-adapters under a single
 * DelegateAdapter. initView first fills groupList from fixed in-memory data, then sets up the
 * VirtualLayoutManager, a shared view pool and the adapters. The checkable adapter reads straight
 * from groupList's first group, so the data has to exist before the adapters are built. Tapping a
 * header flips that group's expand flag and hands the same item back to the header adapter at its
 * position.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.vlayout.CheckableAdapter;
import com.albeza.albeza_v2.adapter.vlayout.GroupHeaderAdapter;
import com.albeza.albeza_v2.adapter.vlayout.VLayoutBaseAdapter;
import com.albeza.albeza_v2.bean.ChildBean;
import com.albeza.albeza_v2.bean.GroupBean;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/agent/NewTemplateActivity2")
public class NewTemplateActivity2 extends BaseMvpActivity {

    /**
     * Looked up by view id once the layout from getContentView is in place. initView calls methods
     * on it, so it must already be bound by then.
     */
    @BindView(R.id.lv_templetList)
    CommonLinerRecyclerView recyclerView;
    /**
     * Backing data for both adapters. The header adapter receives this list itself, and the
     * checkable adapter receives a list nested inside its first element. initGroupData fills it
     * with two groups.
     */
    List<GroupBean> groupList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_new_template2;
    }

    @Override
    protected String setTitle() {
        return "新建分润活动模板";
    }

    @Override
    protected void initView() {
        // Must come before the adapters. The checkable adapter's items are read through
        // groupList.get(0), which throws IndexOutOfBoundsException on an empty list.
        initGroupData();

        final VirtualLayoutManager manager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        //设置共用的 RecycledViewPool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps view types 0, 1 and 2 at ten recycled holders each. Any other view type keeps the
        // pool's default limit.
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        // Passing false makes the delegate assign view types per sub-adapter, instead of reusing
        // each sub-adapter's own item types directly.
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        // Each adapter below gets its own layout helper instance.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(1);
        final GroupHeaderAdapter groupAdapter = new GroupHeaderAdapter(mContext, layoutHelper);
        groupAdapter.setItems(groupList);
        groupAdapter.setOnGroupClickListener(new GroupHeaderAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(View view, GroupBean item, int position) {
                // Toggles the flag, so two taps on the same header return it to its starting
                // state.
                if (item.isExpand()) {
                    item.setExpand(false);
                } else {
                    item.setExpand(true);
                }
                // Writes the changed item back at the tapped position so the header adapter can
                // refresh that row. The checkable adapter below is left untouched.
                groupAdapter.setItem(item, position);
            }
        });
        VLayoutBaseAdapter<String> checkableAdapter = new CheckableAdapter(mContext, new LinearLayoutHelper(1));
        // Only the product names of the first child of group 1 are shown as checkable rows.
        // Service names and the second group's lists are never given to this adapter.
        checkableAdapter.setItems(groupList.get(0).getChildBeanList().get(0).getProductNameList());
        // Adding order sets on-screen order: all header rows come first, then the checkable rows.
        delegateAdapter.addAdapter(groupAdapter);
        delegateAdapter.addAdapter(checkableAdapter);

        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Appends two groups, with ids 1 and 2, to groupList. Each group holds one child with four
     * product names and fifteen service names. Every group name gets a literal "1" appended. The
     * method only appends, so a second call would leave four groups.
     */
    private void initGroupData() {
        GroupBean groupBean = new GroupBean();
        groupBean.setGroupId(1);
        groupBean.setGroupName("盛钱包产品设置(不代理可不选不设置)" + "1");
        List<ChildBean> childBeanList = new ArrayList<>();
        ChildBean childBean = new ChildBean();
        List<String> nameList1 = new ArrayList<>();
        nameList1.add("盛钱包MPOSⅠ（0.55%+3元/笔）");
        nameList1.add("盛钱包成长版Ⅱ（0.60%+3元/笔）");
        nameList1.add("盛钱包成长版Ⅱ3（0.60%+3元/笔）");
        nameList1.add("盛钱包成长版Ⅱ4（0.60%+3元/笔）");
        childBean.setProductNameList(nameList1);
        List<String> sericeNameList1 = new ArrayList<>();
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现1");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现2");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现3");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现4");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现5");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现6");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现7");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现8");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现9");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现10");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现11");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现12");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现13");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现14");
        sericeNameList1.add("盛钱包MPOS-VIP优享-提现15");
        childBean.setServiceNameList(sericeNameList1);

        childBeanList.add(childBean);
        groupBean.setChildBeanList(childBeanList);

        GroupBean groupBean2 = new GroupBean();
        groupBean2.setGroupId(2);
        groupBean2.setGroupName("盛POS/超级盛POS产品设置(不代理可不选不设置)" + "1");
        List<ChildBean> childBeanList2 = new ArrayList<>();
        ChildBean childBean2 = new ChildBean();
        List<String> nameList2 = new ArrayList<>();
        nameList2.add("盛钱包MPOSⅠ（0.55%+3元/笔）");
        nameList2.add("盛钱包成长版Ⅱ（0.60%+3元/笔）");
        nameList2.add("盛钱包成长版Ⅱ3（0.60%+3元/笔）");
        nameList2.add("盛钱包成长版Ⅱ4（0.60%+3元/笔）");
        childBean2.setProductNameList(nameList2);
        List<String> sericeNameList2 = new ArrayList<>();
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现1");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现2");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现3");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现4");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现5");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现6");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现7");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现8");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现9");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现10");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现11");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现12");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现13");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现14");
        sericeNameList2.add("盛钱包MPOS-VIP优享-提现15");
        childBean2.setServiceNameList(sericeNameList2);

        childBeanList2.add(childBean2);
        groupBean2.setChildBeanList(childBeanList2);

        // Insertion order decides the header order and which group index 0 refers to.
        groupList.add(groupBean);
        groupList.add(groupBean2);
    }
}
