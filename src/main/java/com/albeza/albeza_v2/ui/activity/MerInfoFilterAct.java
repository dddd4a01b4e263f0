/*
 * Filter screen for the merchant onboarding list. It restores earlier criteria from the incoming
 * bundle, lets the user change each one, and returns them all in a result intent. Most list-type
 * criteria are chosen in a separate selection screen opened with a request code, and
 * onActivityResult maps each code back to a value and label pair and updates the row. Product and
 * device-type options are first loaded by the injected presenters, which call showProducts and
 * showHardWareList to open the selector. The 重置 title button reloads every field with defaults
 * through the resetting flag.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.AppCache;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.bean.HardWareInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.merchantinfo.HardWareInfoPresenter;
import com.albeza.albeza_v2.merchantinfo.HardWareInfoView;
import com.albeza.albeza_v2.ui.merchant.ProductPresenter;
import com.albeza.albeza_v2.ui.merchant.ProductView;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc 商户进件筛选页面
 */
 @Route(path = "/MerInfoListAct/MerInfoFilterAct")
@PresenterBinding(presenter = {
        HardWareInfoPresenter.class,
        ProductPresenter.class
})
public class MerInfoFilterAct extends BaseMvpActivity implements ProductView, HardWareInfoView, View.OnClickListener {

    // Selector rows whose right-hand text shows the label of the current choice. Clicking one
    // opens its picker through onClick.
    @BindView(R.id.hiv_bp)
    HorizontalItemView hiv_bp;//业务产品
    @BindView(R.id.hiv_state)
    HorizontalItemView hiv_state;//进件状态
    @BindView(R.id.hiv_pos_type)
    HorizontalItemView hiv_pos_type;//设备类型
    @BindView(R.id.let_merName)
    LabelEditText let_merName;//商户名称
    @BindView(R.id.let_mobilephone)
    LabelEditText let_mobilephone;//手机号码
    // Date inputs. initView makes them unfocusable in touch mode, so dates come only from the date
    // picker.
    @BindView(R.id.input_1)
    EditText et_startTime;
    @BindView(R.id.input_2)
    EditText et_endTime;
    @BindView(R.id.hiv_includeSon)
    HorizontalItemView hiv_includeSon; //包含下级
    @BindView(R.id.hiv_agentName)
    HorizontalItemView hiv_agentName;//归属代理商
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.let_sno)
    LabelEditText let_sno; //SN号

    @BindView(R.id.hiv_teamId)
    HorizontalItemView hiv_teamId; //商户组织

    @BindView(R.id.hiv_subteamId)
    HorizontalItemView hiv_subteamId ;  //所属子组织

    @BindView(R.id.hiv_recommended_source)
    HorizontalItemView hiv_recommended_source; //推广来源



    // ProductPresenter answers through showProducts, and HardWareInfoPresenter answers through
    // showHardWareList.
    @InjectPresenter
    private ProductPresenter productPresenter;
    @InjectPresenter
    HardWareInfoPresenter presenter;



    // Each criterion is held as a code plus a display name. Confirm sends both back, and
    // loadFilters uses the names to restore the row labels.
    private String bpId = "";

    private String bpName = "";//业务产品名称
    private String state = ""; //进件状态代码
    private String stateName = "";//进件状态名称
    private String merchantName = "";
    private String mobilephone = "";
    private String startDate = "";
    private String endDate = "";
    // Defaults to 1 rather than an empty string, both at start and on reset.
    private String includeSon = "1";
    private String includeSonName;//包含下级名称
    private String posType = ""; //设备类型code
    private String posTypeName = ""; //设备类型名称
    private String agentNo = "";
    private String agentName = "";

    private String teamId = ""; //商户组织ID

    private String teamName = "";

    private String subTeamId = "";//当前子组织ID

    // Label shown when no sub-team is chosen. Choosing a new team resets it to this value.
    private String subTeamName = "全部"; //当前子组织名称

    // Sub-teams of the chosen team, filled from the team picker's result and handed to the
    // sub-team picker. When it is null or empty, that picker does not open.
    private List<AgentTeamsInfo.TeamEntryBean> teamEntries = new ArrayList<>();  //当前商户组织下的子组织

    private String serialNo = "";//sn号

    private String recommendedSource = ""; //推广来源

    private String recommendedSourceName = ""; //推广来源名称

    // Filled from AppCache the first time the source picker opens while it is null or empty, then
    // reused.
    private List<MerchantParamsInfo.DataBean.RecommendedSourceBean> recommendedSources;

    // Set by the 重置 button and never cleared in this class, so every later loadFilters call also
    // applies defaults.
    private boolean resetting = false;


    @Override
    protected String setTitle() {
        return "商户进件";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_info_filter;
    }

    // Fills every criterion field from bundle, or from defaults while resetting, then pushes the
    // values into the views. For example, with no saved stateName the key default gives "" and
    // hiv_state shows 全部.
    private void loadFilters() {
        //读取之前保存的条件
        bpId = resetting ? "":bundle.getString("bp_id","");
        bpName = resetting ? "":bundle.getString("bp_name","");
        state = resetting ? "":bundle.getString("state","");
        stateName = resetting ? "":bundle.getString("stateName","");
        merchantName = resetting ? "":bundle.getString("merchant_name","");
        mobilephone = resetting ? "":bundle.getString("mobilephone","");
        startDate = resetting ? "":bundle.getString("create_start_date","");
        endDate = resetting ? "":bundle.getString("create_end_date","");
        includeSon = resetting ? "1":bundle.getString("include_son","1");
        includeSonName = resetting ? "":bundle.getString("include_son_name","包含所有");
        posType = resetting ? "":bundle.getString("pos_type","");
        posTypeName = resetting ? "":bundle.getString("pos_type_name","");
        agentNo  = resetting ? "":bundle.getString("agent_no","");
        agentName = resetting ? "":bundle.getString("agent_name","");
        // These keys are read without a default, so a missing key gives null. TextUtils.isEmpty
        // below treats null the same as empty when the labels are set.
        recommendedSource = resetting ? "":bundle.getString("recommended_source");
        recommendedSourceName = resetting ? "":bundle.getString("recommended_source_name");

        teamId = resetting ? "":bundle.getString("team_id");
        teamName = resetting ? "":bundle.getString("team_name");
        subTeamId = resetting ? "":bundle.getString("team_entry_id");
        subTeamName = resetting ? "":bundle.getString("team_entry_name");

        // The list object from the bundle is kept. On reset it is cleared in place, after which
        // the sub-team row reports no data until a team is chosen again.
        teamEntries = (List<AgentTeamsInfo.TeamEntryBean>) bundle.getSerializable("team_entry_list");
        if(resetting && teamEntries!=null && !teamEntries.isEmpty()){
            teamEntries.clear();
        }

        // The sub-team id is also stored as the tag of the row's text view, as onActivityResult
        // does for request codes 105 and 108.
        hiv_subteamId.getRightTv().setTag(subTeamId);


        serialNo = resetting ? "":bundle.getString("sn");

        // Label fallbacks: 全部 for selector rows, 包含所有 for include-son, and empty text for the edit
        // fields, dates and agent row.
        hiv_state.setRightText(TextUtils.isEmpty(stateName) ? "全部" : stateName);
        let_merName.setEditContent(TextUtils.isEmpty(merchantName) ? "" : merchantName);
        let_mobilephone.setEditContent(TextUtils.isEmpty(mobilephone) ? "" : mobilephone);
        hiv_bp.setRightText(TextUtils.isEmpty(bpName) ? "全部" : bpName);
        et_startTime.setText(TextUtils.isEmpty(startDate) ? "" : startDate);
        et_endTime.setText(TextUtils.isEmpty(endDate) ? "" : endDate);
        hiv_pos_type.setRightText(TextUtils.isEmpty(posTypeName) ? "全部" : posTypeName);
        hiv_agentName.setRightText(TextUtils.isEmpty(agentName) ? "" : agentName);
        hiv_includeSon.setRightText(TextUtils.isEmpty(includeSonName)?"包含所有":includeSonName);
        let_sno.setEditContent(TextUtils.isEmpty(serialNo) ? "":serialNo);

        hiv_teamId.setRightText(TextUtils.isEmpty(teamName) ? "全部" : teamName);
        hiv_subteamId.setRightText(TextUtils.isEmpty(subTeamName) ? "全部":subTeamName);
        hiv_recommended_source.setRightText(TextUtils.isEmpty(recommendedSourceName) ? "全部":recommendedSourceName);

    }

    // Routes clicks from every selector row, both date fields and the confirm button to onClick.
    // The merchant-name, phone and SN edit fields have no listener and are read only on confirm.
    @Override
    protected void eventOnClick() {
        hiv_agentName.setOnClickListener(this);
        hiv_state.setOnClickListener(this);
        hiv_includeSon.setOnClickListener(this);
        et_startTime.setOnClickListener(this);
        et_endTime.setOnClickListener(this);
        hiv_bp.setOnClickListener(this);
        hiv_pos_type.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        hiv_teamId.setOnClickListener(this);
        hiv_subteamId.setOnClickListener(this);
        hiv_recommended_source.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    loadFilters();
    }

    @Override
    protected void initView() {
        // Reset button in the title bar.
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before loadFilters so each field takes its default instead
                // of the saved bundle value.
                resetting = true;
                loadFilters();
            }
        });
        et_startTime.setBackgroundColor(getResources().getColor(R.color.white));
        et_startTime.setHint("开始日期");
        et_endTime.setBackgroundColor(getResources().getColor(R.color.white));
        et_endTime.setHint("结束日期");
        // Without touch focus no keyboard opens, and a tap reaches onClick and opens the date
        // picker instead.
        et_startTime.setFocusableInTouchMode(false);
        et_endTime.setFocusableInTouchMode(false);
    }

    // Dispatches by view id. Selector rows open a selection screen whose request code
    // onActivityResult handles, the product and device rows first fetch options through a
    // presenter, the date fields open a picker, and confirm returns the criteria.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_agentName:
                // Replaces the shared bundle field with a fresh one for this outgoing request.
                // loadFilters reads that same field, so its earlier contents are no longer
                // reachable through it.
                bundle = new Bundle();
                bundle.putBoolean("all",false);
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 106);
                break;
            case R.id.hiv_bp:
                productPresenter.loadProducts();
                break;
            case R.id.hiv_state:
                bundle = new Bundle();
                // Parallel resource arrays, passed as labels under select_key and values under
                // select_key_value. Entry i of one belongs with entry i of the other.
                String[] stateType = getResources().getStringArray(R.array.merchantstate_type);
                String[] stateValue = getResources().getStringArray(R.array.merchantstate_value);
                bundle.putStringArray("select_key", stateType);
                bundle.putStringArray("select_key_value", stateValue);
                bundle.putString("title", "进件状态");
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 100);
                break;
            case R.id.hiv_includeSon:
                bundle = new Bundle();
                String[] sonTeller = getResources().getStringArray(R.array.include_son);
                String[] sonTellerId = getResources().getStringArray(R.array.include_son_value);
                bundle.putStringArray("select_key", sonTeller);
                bundle.putStringArray("select_key_value", sonTellerId);
                bundle.putString("title", "包含下级");
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 104);
                break;
            case R.id.hiv_pos_type:
                // Nothing opens here. The options arrive later through showHardWareList, which
                // starts the selector with request code 102.
                presenter.loadHardWareByAgent(UserSession.getInstance().getAgentNo());
                break;
            case R.id.input_1:
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Kept as year-month-day text, the same string stored in startDate and
                        // shown in the field. endDate below uses the same format.
                        startDate = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        et_startTime.setText(startDate);
                    }
                });
                break;
            case R.id.input_2:
                PickerUtils.showDatePickerWithColor(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        et_endTime.setText(endDate);
                    }
                });
                break;
            case R.id.btn_confirm:
                // The three free-text fields are copied into their fields only here, so edits made
                // to them are not captured until confirm.
                mobilephone = let_mobilephone.getEditContent();
                merchantName = let_merName.getEditContent();
                serialNo = let_sno.getEditContent();
                Intent intent = new Intent();
                bundle = new Bundle();
                bundle.putString("bp_id", bpId);
                bundle.putString("bp_name", bpName);
                bundle.putString("state", state);
                bundle.putString("stateName", stateName);
                bundle.putString("merchant_name", merchantName);
                bundle.putString("mobilephone", mobilephone);
                bundle.putString("create_start_date", startDate);
                bundle.putString("create_end_date", endDate);
                bundle.putString("include_son", includeSon);
                bundle.putString("include_son_name", includeSonName);
                bundle.putString("pos_type", posType);
                bundle.putString("pos_type_name", posTypeName);
                bundle.putString("agent_no", agentNo);
                bundle.putString("agent_name", agentName);
                bundle.putString("sn",serialNo);

                bundle.putString("team_id", teamId);
                bundle.putString("team_name", teamName);
                bundle.putString("team_entry_id", subTeamId);
                bundle.putString("team_entry_name", subTeamName);
                // Stored under the same key that loadFilters reads. The cast assumes the list
                // instance is Serializable.
                bundle.putSerializable("team_entry_list", (Serializable) teamEntries);

                bundle.putString("recommended_source", recommendedSource);
                bundle.putString("recommended_source_name", recommendedSourceName);

                intent.putExtras(bundle);
                // Returns RESULT_OK with every criterion in the extras, and finish hands control
                // back to the caller.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.hiv_teamId:
                bundle = new Bundle();
                bundle.putString("title", "商户组织");
                goActivityForResult("/agent/AgentTeamsAct", bundle, 105);
                break;
            case R.id.hiv_subteamId:
                // Sub-teams come only from a team chosen earlier or from restored state. With none
                // there is nothing to pick, so an error message shows instead.
                if(teamEntries==null || teamEntries.isEmpty()){
                    showError(getString(R.string.shownodata));
                    return;
                }
                bundle = new Bundle();
                bundle.putString("title", "所属子组织");
                bundle.putSerializable("team_entry_list", (Serializable) teamEntries);
                goActivityForResult("/agent/AgentSubTeamsAct", bundle, 108);
                break;
            case R.id.hiv_recommended_source:
                openRecommendedSourceSelect();
                break;
        }
    }

    // resultCode is not checked, so any returned data is applied. Most selectors answer with
    // sys_Value as the code and sys_Name as the label, while the team, sub-team and agent screens
    // use their own keys.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No data, as when a selector is left without a result, leaves every current criterion
        // unchanged.
        if(data==null)return;
        switch (requestCode){
            case 100://进件状态
                state = data.getStringExtra("sys_Value");
                stateName = data.getStringExtra("sys_Name");
                hiv_state.setRightText(stateName);
                break;
            case 101://业务产品
                bpId = data.getStringExtra("sys_Value");
                bpName = data.getStringExtra("sys_Name");
                hiv_bp.setRightText(bpName);
                break;
            case 102://设备类型
                posType = data.getStringExtra("sys_Value");
                posTypeName = data.getStringExtra("sys_Name");
                hiv_pos_type.setRightText(posTypeName);
                break;
            case 103://商户名称
                merchantName = data.getStringExtra("merName");
                let_merName.setEditContent(merchantName);
                break;
            case 104://包含下级
                includeSon = data.getStringExtra("sys_Value");
                includeSonName = data.getStringExtra("sys_Name");
                hiv_includeSon.setRightText(includeSonName);
                break;
            case 105://商户组织

                // A new team replaces the sub-team list and resets the sub-team to 全部 with an
                // empty id, so a sub-team of the previous team is not kept.
                teamId = data.getStringExtra("team_id");
                teamName = data.getStringExtra("team_name");
                teamEntries = (List<AgentTeamsInfo.TeamEntryBean>) data.getSerializableExtra("team_entry_list");

                subTeamId = "";
                subTeamName="全部";
                hiv_subteamId.setRightText("全部");
                hiv_subteamId.getRightTv().setTag(subTeamId);
                hiv_teamId.setRightText(teamName);
                hiv_teamId.getRightTv().setTag(teamId);
                break;
            case 106://归属代理商
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                hiv_agentName.setRightText(agentName);
                break;
            case 108://所属子组织
                subTeamId = data.getStringExtra("team_entry_id");
                subTeamName = data.getStringExtra("team_entry_name");
                hiv_subteamId.setRightText(subTeamName);
                hiv_subteamId.getRightTv().setTag(subTeamId);
                break;
            case 107://推广来源
                recommendedSource = data.getStringExtra("sys_Value");
                recommendedSourceName = data.getStringExtra("sys_Name");
                hiv_recommended_source.setRightText(recommendedSourceName);
                break;

        }

    }

    // Called by ProductPresenter with the loaded products. It builds parallel label and id arrays
    // and opens the selector with request code 101. For example, products (7, A) and (9, B) give
    // labels [A, B] and values ["7", "9"]. A null or empty list opens nothing.
    @Override
    public void showProducts(List<ProductInfo> productInfos) {
        if (productInfos == null || productInfos.isEmpty()) {
            return;
        }
        String[] teller = new String[productInfos.size()];
        String[] tellerId = new String[productInfos.size()];
        for (int i = 0; i < productInfos.size(); i++) {
            teller[i] = productInfos.get(i).getBpName();
            tellerId[i] = String.valueOf(productInfos.get(i).getBpId());
        }
        bundle = new Bundle();
        bundle.putStringArray("select_key", teller);
        bundle.putStringArray("select_key_value", tellerId);
        bundle.putString("title", "业务产品");
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 101);
    }

    // Called by HardWareInfoPresenter. An empty or null list opens nothing. Otherwise an entry
    // built from 全部 and an empty string is inserted at index 0 of the caller's own list, so two
    // device types give three selector rows under request code 102.
    @Override
    public void showHardWareList(List<HardWareInfo.DataBean> dataBeans) {
        if (dataBeans == null || dataBeans.isEmpty()) return;
        bundle = new Bundle();
        HardWareInfo.DataBean dataBean = new HardWareInfo.DataBean("全部", "");
        dataBeans.add(0,dataBean);
        String[] hpId = new String[dataBeans.size()];
        String[] typeName = new String[dataBeans.size()];
        for(int i = 0; i < dataBeans.size(); i++) {
            hpId[i] = dataBeans.get(i).getHp_id();
            typeName[i] = dataBeans.get(i).getType_name();
        }
        bundle.putStringArray("select_key", typeName);
        bundle.putStringArray("select_key_value", hpId);
        bundle.putString("title", "硬件类型");
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 102);
    }

    // Builds the source picker from cached parameters. Each entry's key becomes a value and its
    // value becomes a label, and the selector opens with request code 107.
    private void openRecommendedSourceSelect(){
        if(recommendedSources==null || recommendedSources.isEmpty()){
            recommendedSources = AppCache.getInstance().getMerchantParams().getRecommendedSource();
        }
        // With no sources there is nothing to choose, so no selector opens and the current source
        // stays.
        if(recommendedSources.isEmpty())return;
        String[] itemvalues = new String[recommendedSources.size()];
        String[] items = new String[recommendedSources.size()];
        for (int i = 0; i < recommendedSources.size(); i++) {
            itemvalues[i] = recommendedSources.get(i).getKey();
            items[i] = recommendedSources.get(i).getValue();
        }
        bundle = new Bundle();
        bundle.putStringArray("select_key", items);
        bundle.putStringArray("select_key_value", itemvalues);
        bundle.putString("title", "推广来源");
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 107);
    }
}
