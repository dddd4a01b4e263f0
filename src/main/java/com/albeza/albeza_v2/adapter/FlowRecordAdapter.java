/*
 * Turns a stock-flow record into quantity, counterpart and status lines, chosen by the record's
 * operation type and detail type codes, and shows them with its creation time.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

public class FlowRecordAdapter extends org.byteam.superadapter.SuperAdapter<FlowRecordInfo.DataBean>{

    public FlowRecordAdapter(Context context, List<FlowRecordInfo.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(org.byteam.superadapter.SuperViewHolder holder, int viewType, final int position, FlowRecordInfo.DataBean bean) {
        // These start empty, so an unmatched type or detail code shows blank lines rather than
        // text left over from a recycled row.
        String oper_num = "";
        String operater = "";
        String status = "";
        // Type "1" is inbound. Detail "1" is issued stock and "2" is reclaimed stock. For example,
        // oper_num 5 with detail "1" shows 入库5台, with the issuer named as 下发人.
        if("1".equals(bean.getOper_type())){    //入库
            status = "入库成功";
            if("1".equals(bean.getOper_detail_type())){     //入库
                oper_num = "入库"+bean.getOper_num()+"台";
                operater = "下发人 "+bean.getFor_operater();
            }else if("2".equals(bean.getOper_detail_type())){     //回收
                oper_num = "回收"+bean.getOper_num()+"台";
                operater = "被回收人 "+bean.getFor_operater();
            }
        }else if("2".equals(bean.getOper_type())){  //出库
            status = "出库成功";
            if("1".equals(bean.getOper_detail_type())){     //出库
                oper_num = "出库"+bean.getOper_num()+"台";
                operater = "接收人"+bean.getFor_operater();
            }else if("2".equals(bean.getOper_detail_type())){     //回收
                oper_num = "被回收 "+bean.getOper_num()+"台";
                operater = "回收人 "+bean.getFor_operater();
            }
        }
        holder.setText(R.id.tv_oper_num, oper_num);
        holder.setText(R.id.tv_status, status);
        holder.setText(R.id.tv_operater, operater);
        holder.setText(R.id.tv_date,bean.getCreate_time());
    }
}
