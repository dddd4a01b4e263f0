/*
 * Collects merchant search criteria and hands them back to the calling screen. Text fields are
 * read directly. Each HorizontalItemView in items opens a picker with requestCode 100 plus its
 * index, and onActivityResult stores the picked name as the right text and the picked value as
 * that text view's tag. Product and sub-team choices first go through presenters, whose callbacks
 * showProducts and showAgentTeams then open the picker. On confirm every tag is copied into a
 * MerchantQueryCri and returned with RESULT_OK under merchant_query_cri, and the screen finishes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.agent.AgentTeamsPresenter;
import com.albeza.albeza_v2.agent.AgentTeamsView;
import com.albeza.albeza_v2.api.AppCache;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.MerchantQueryCri;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.ui.merchant.ProductPresenter;
import com.albeza.albeza_v2.ui.merchant.ProductView;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商户查询：填写或选择查询条件，确定后以 merchant_query_cri 返回商户管理列表
 */
@Route(path = "/merchant/SuperMerchantQuery")
@PresenterBinding(presenter = {ProductPresenter.class, AgentTeamsPresenter.class})
public class SuperMerchantQueryAct extends BaseMvpActivity implements ProductView, AgentTeamsView, View.OnClickListener {
    @BindView(R.id.hiv_agent)
    HorizontalItemView hiv_agent;
    @BindView(R.id.let_merchantno)
    LabelEditText let_merchantno;
    @BindView(R.id.let_merchantname)
    LabelEditText let_merchantname;
    @BindView(R.id.let_merchantphone)
    LabelEditText let_merchantphone;
    @BindView(R.id.hiv_products)
    HorizontalItemView hiv_products;
    @BindView(R.id.hiv_subteamId)
    HorizontalItemView hiv_subteamId;
    @BindView(R.id.hiv_openProducts)
    HorizontalItemView hiv_openProducts;
    @BindView(R.id.hiv_extendsources)
    HorizontalItemView hiv_extendsources;
    @BindView(R.id.hiv_merchant_contributing)
    HorizontalItemView hiv_merchant_contributing;
    @BindView(R.id.hiv_merchant_freezestatus)
    HorizontalItemView hiv_merchant_freezestatus;
    @BindView(R.id.hiv_merchant_status)
    HorizontalItemView hiv_merchant_status;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @InjectPresenter
    ProductPresenter productPresenter;
    @InjectPresenter
    AgentTeamsPresenter teamsPresenter;

    // 选择项：下标加100即打开选择页的 requestCode；所选值存为右侧文字的 tag
    private static final String[] LABELS = {"所属代理商", "业务产品", "开通产品", "所属子组织", "推广来源", "贡献商户", "冻结状态", "商户状态"};
    // Must keep the same order as LABELS, because one index ties an item to its label, to its
    // requestCode, and back to the item in onActivityResult.
    private HorizontalItemView[] items;
    // Both product items share loadProducts and showProducts, so this remembers which one asked:
    // 101 for products, 102 for open products.
    private int productCode;
    // Organisation passed in by the caller; when it is empty, showAgentTeams takes sub-teams from
    // every team.
    private String teamId;

    @Override
    protected int getContentView() {
        return R.layout.activity_super_merchant_query;
    }

    @Override
    protected String setTitle() {
        return "商户查询";
    }

    @Override
    protected void initView() {
        // Order matches LABELS index by index, e.g. index 3 is hiv_subteamId paired with its
        // sub-organisation label.
        items = new HorizontalItemView[]{hiv_agent, hiv_products, hiv_openProducts, hiv_subteamId, hiv_extendsources,
                hiv_merchant_contributing, hiv_merchant_freezestatus, hiv_merchant_status};
        for (int i = 0; i < items.length; i++) {
            items[i].setLeftText(LABELS[i]);
        }
        // 带入商户管理当前的代理商、开通产品和组织
        setPicked(hiv_agent, bundle.getString("agentName"), bundle.getString("agentNo"));
        // The open product starts preset from the caller's bundle, just like the agent above.
        setPicked(hiv_openProducts, bundle.getString("theOpenBp"), bundle.getString("theOpenBpId"));
        teamId = bundle.getString("teamid");
    }

    @Override
    protected void eventOnClick() {
        for (HorizontalItemView item : items) {
            item.setOnClickListener(this);
        }
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // For a picker item this is its requestCode, e.g. hiv_subteamId at index 3 gives 103; for
        // btn_confirm indexOf returns -1, so code is 99, which that branch never reads.
        int code = 100 + Arrays.asList(items).indexOf(v);
        switch (v.getId()) {
            case R.id.hiv_agent:
                Bundle agentBundle = new Bundle();
                agentBundle.putBoolean("all", false);
                goActivityForResult("/agent/ListAgentInfoAct", agentBundle, code);
                break;
            case R.id.hiv_products:
            case R.id.hiv_openProducts:
                // Saved before the asynchronous load, because the code is only needed later when
                // showProducts opens the picker.
                productCode = code;
                productPresenter.loadProducts();
                break;
            case R.id.hiv_subteamId:
                teamsPresenter.loadAgentTeams(UserSession.getInstance().getAgentNo());
                break;
            case R.id.hiv_extendsources:
                // Sources come from the cached merchant parameters; each entry's value is what the
                // user sees and its key is what gets stored.
                List<MerchantParamsInfo.DataBean.RecommendedSourceBean> sources = AppCache.getInstance().getMerchantParams().getRecommendedSource();
                String[] names = new String[sources.size()];
                String[] values = new String[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    names[i] = sources.get(i).getValue();
                    values[i] = sources.get(i).getKey();
                }
                select(code, names, values);
                break;
            case R.id.hiv_merchant_contributing:
                // Name and value arrays are paired by position, so each pair of resources must
                // have the same length and order.
                select(code, getResources().getStringArray(R.array.merchant_contributing), getResources().getStringArray(R.array.merchant_contributing_value));
                break;
            case R.id.hiv_merchant_freezestatus:
                select(code, getResources().getStringArray(R.array.merchant_freeze_status), getResources().getStringArray(R.array.merchant_freeze_status_value));
                break;
            case R.id.hiv_merchant_status:
                select(code, getResources().getStringArray(R.array.merchant_status), getResources().getStringArray(R.array.merchant_status_value));
                break;
            case R.id.btn_confirm:
                MerchantQueryCri cri = new MerchantQueryCri();
                cri.setMerchantNo(let_merchantno.getEditContent());
                cri.setMerchantName(let_merchantname.getEditContent());
                cri.setMobilePhone(let_merchantphone.getEditContent());
                // Every criterion is the value kept in the right text view's tag by setPicked, not
                // the displayed text.
                cri.setAgentNo(valueOf(hiv_agent));
                cri.setBpId(valueOf(hiv_products));
                cri.setTheOpenBpId(valueOf(hiv_openProducts));
                cri.setTeamEntryId(valueOf(hiv_subteamId));
                cri.setRecommendedSource(valueOf(hiv_extendsources));
                cri.setMerchantContributing(valueOf(hiv_merchant_contributing));
                cri.setFreezeStatus(valueOf(hiv_merchant_freezestatus));
                cri.setMerchantStatus(valueOf(hiv_merchant_status));
                // Fields left blank are still copied as they are, so the caller receives every
                // criterion.
                setResult(RESULT_OK, new Intent().putExtra("merchant_query_cri", cri));
                finish();
                break;
        }
    }

    // Opens the shared selection page titled with the item's label; code minus 100 must be a valid
    // LABELS index, e.g. 105 gives the contributing label.
    private void select(int code, String[] names, String[] values) {
        Bundle selectBundle = new Bundle();
        selectBundle.putString("title", LABELS[code - 100]);
        selectBundle.putStringArray("select_key", names);
        selectBundle.putStringArray("select_key_value", values);
        goActivityForResult("/home/path/CommonSelectViewActivity", selectBundle, code);
    }

    // Keeps the displayed name and the query value on the same TextView, so valueOf can read the
    // value back at confirm time.
    private void setPicked(HorizontalItemView item, String name, String value) {
        item.setRightText(name);
        item.getRightTv().setTag(value);
    }

    private String valueOf(HorizontalItemView item) {
        return (String) item.getRightTv().getTag();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No returned Intent means nothing was picked, and the previous choice stays.
        if (data == null) return;
        // Undoes the +100 offset, e.g. requestCode 107 maps back to hiv_merchant_status.
        HorizontalItemView item = items[requestCode - 100];
        // The agent list and the sub-team page return their own extra keys; every other picker
        // returns sys_Name and sys_Value.
        if (item == hiv_agent) {
            setPicked(item, data.getStringExtra("agentName"), data.getStringExtra("agentNo"));
        } else if (item == hiv_subteamId) {
            setPicked(item, data.getStringExtra("team_entry_name"), data.getStringExtra("team_entry_id"));
        } else {
            setPicked(item, data.getStringExtra("sys_Name"), data.getStringExtra("sys_Value"));
        }
    }

    @Override
    public void showProducts(List<ProductInfo> products) {
        // With no products nothing opens and the item stays as it was.
        if (products == null || products.isEmpty()) return;
        String[] names = new String[products.size()];
        String[] values = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            names[i] = products.get(i).getBpName();
            values[i] = products.get(i).getBpId();
        }
        // Reuses the code saved on click, so the result lands in whichever product item was
        // tapped.
        select(productCode, names, values);
    }

    @Override
    public void showAgentTeams(List<AgentTeamsInfo> teams) {
        // 子组织取商户管理所带组织下的（未带组织时取全部组织的）
        ArrayList<AgentTeamsInfo.TeamEntryBean> entries = new ArrayList<>();
        // A team with a null entry list is skipped, even when it matches teamId.
        for (AgentTeamsInfo team : teams) {
            if ((TextUtils.isEmpty(teamId) || teamId.equals(team.getTeam_id())) && team.getTeam_entry() != null) {
                entries.addAll(team.getTeam_entry());
            }
        }
        // Shows the no-data message instead of opening an empty page.
        if (entries.isEmpty()) {
            showError(getString(R.string.shownodata));
            return;
        }
        Bundle teamBundle = new Bundle();
        teamBundle.putString("title", LABELS[3]);
        teamBundle.putSerializable("team_entry_list", entries);
        // 103 is hiv_subteamId's requestCode (index 3), so onActivityResult reads team_entry_name
        // and team_entry_id into that item.
        goActivityForResult("/agent/AgentSubTeamsAct", teamBundle, 103);
    }
}
