/*
 * Lists agent products with name, remark and a type label, and draws a tick for each row from a
 * map of product id to selected flag. The map is filled with false for every item present at
 * construction. Callers read and change it through getCheckedMap, and the adapter must be redrawn
 * before the rows show the change.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.HashMap;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AddProAdapter extends SuperAdapter<AgentBpInfo> {
    private String typeText;
    private HashMap<String, Boolean > checkedMap;

    public HashMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public AddProAdapter(Context context, List<AgentBpInfo> items) {
        this(context, items, R.layout.item_agent_add_listview);
    }

    private AddProAdapter(Context context, List<AgentBpInfo> items, int layoutResId) {
        super(context, items, layoutResId);
        initCheckedMap();
    }
    /**
     * Rebuilding replaces the map, so a caller still holding the old map from getCheckedMap no
     * longer affects the rows; duplicate ids collapse into one entry.
     */
    public void initCheckedMap(){
        checkedMap = new  HashMap<>();
        for (int i = 0;i<getData().size();i++){
            checkedMap.put(getData().get(i).getBp_id(),false);
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, AgentBpInfo item) {
        item.getGroupNo();
        holder.setText(R.id.tv_title, item.getBp_name());
        holder.setText(R.id.tv_intro, "简介：" + item.getRemark());
        // Types "1", "2" and "3" map to small-micro, individual and enterprise merchant labels.
        switch (item.getBp_type()) {
            case "1":
                typeText = "小微";
                break;
            case "2":
                typeText = "个体商户";
                break;
            case "3":
                typeText = "企业商户";
                break;
        }

        holder.setText(R.id.tv_type, "类型：" + typeText);
        // An id missing from the map, such as an item added after initCheckedMap, is drawn
        // unticked just like a false entry.
        if (checkedMap.containsKey(item.getBp_id())){
                if (checkedMap.get(item.getBp_id())){
                    holder.setImageResource(R.id.iv_tick, R.mipmap.tick_sel);
                }else {
                    holder.setImageResource(R.id.iv_tick, R.mipmap.tick_nor);
                }
        }else {
            holder.setImageResource(R.id.iv_tick, R.mipmap.tick_nor);
        }
    }
}
