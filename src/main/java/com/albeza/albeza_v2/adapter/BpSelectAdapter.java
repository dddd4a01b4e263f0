/*
 * Lists business packages with name, remark, type label and a tick icon. The tick state comes from
 * a map from package id to a selected flag, built with every flag false when the adapter is
 * created. The adapter never sets a flag to true itself; the map is handed out through
 * getSelectedMap, and onBind only reads it.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.HashMap;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BpSelectAdapter extends SuperAdapter<AgentBpInfo> {

    private String bpTypeName;

    /**
     * Keyed by bp id, so items that share an id share one flag.
     */
    private HashMap<String, Boolean> selectedMap;

    public BpSelectAdapter(Context mContext, List<AgentBpInfo> mDatas) {
        this(mContext, mDatas, R.layout.item_agent_add_listview);
    }

    private BpSelectAdapter(Context mContext, List<AgentBpInfo> dataList, int layoutResId) {
        super(mContext, dataList, layoutResId);
        initSelectedMap();
    }

    public HashMap<String, Boolean> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Builds a new map with every current item marked unselected. A map obtained earlier from
     * getSelectedMap keeps pointing at the old one.
     */
    public void initSelectedMap() {
        selectedMap = new HashMap<>();
        for (int i = 0; i < getData().size(); i++) {
            selectedMap.put(getData().get(i).getBp_id(), false);
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final AgentBpInfo item) {
        String bpGroupNo = item.getGroupNo();
        holder.setText(R.id.tv_title,item.getBp_name());
        holder.setText(R.id.tv_intro,"简介：" + item.getRemark());

        // Type "1", "2" and "3" map to their labels; the label is kept in a field and prefixed
        // with a type caption.
        switch (item.getBp_type()) {
            case "1":
                bpTypeName = "小微";
                break;
            case "2":
                bpTypeName = "个体商户";
                break;
            case "3":
                bpTypeName = "企业商户";
                break;
        }
        holder.setText(R.id.tv_type,"类型：" + bpTypeName);

        // Items whose id is not in the map, such as ones added after initSelectedMap, show the
        // unticked icon.
        if (selectedMap.containsKey(item.getBp_id())) {
            if (selectedMap.get(item.getBp_id())) {
                holder.setImageResource(R.id.iv_tick,R.mipmap.tick_sel);
            } else {
                holder.setImageResource(R.id.iv_tick,R.mipmap.tick_nor);
            }
        } else {
            holder.setImageResource(R.id.iv_tick,R.mipmap.tick_nor);
        }
    }

}
