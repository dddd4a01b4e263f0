/*
 * Holds, as plain serializable beans, the data for entering one merchant. The top-level object
 * carries the submitting agent, user, product and team identifiers, and groups one base-info
 * record, one product record, one settlement-card record and lists of quotas, rates and required
 * upload items. Every value is kept as a String, including amounts, rates, flags and times, so
 * callers parse and check them; nothing here tests format or range. Each accessor reads or writes
 * one field with no other logic, so objects can be filled by setters in any order, and fields stay
 * null until set. ServiceInfo, also nested, is held by none of the outer fields and is filled on
 * its own.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so Java derives the stream version from each
 * class's shape. Adding, removing or retyping a field in a class changes that class's derived
 * value, and copies serialized before the change then fail to read back.
 */
public class InsertMerParams implements Serializable {

    /**
     * agentNo and oneAgentNo are separate fields that nothing here derives from each other, so
     * setting one leaves the other null.
     */
    private String agentNo;//代理商ID
    /**
     * Holds either a phone number or a user name, and no separate field records which form was
     * given.
     */
    private String userId;//登录手机号或用户名
    private String bpId;//业务产品ID
    private String teamId;//团队id
    private String sns;//签购单状态(0到账时间规则，1签购单未回，2签购单已回下传*)
    private String oneAgentNo;//一级代理商id
    /**
     * The same merchant number field also exists on each nested record, and each setter assigns
     * only its own copy. A value set here does not reach MerInfo, MerBusPro, MerCardInfo or the
     * list entries, and nothing checks that the copies match.
     */
    private String merchantNo;//商户编号

    /**
     * Single objects, not lists, so one request carries exactly one base record, one product
     * record and one card record; each stays null until its setter runs.
     */
    private MerInfo merInfo;//商户基本信息
    private MerBusPro merBusPro;//商户产品信息
    private MerCardInfo merCardInfo;//商户卡信息
    /**
     * List is an interface that is not itself Serializable, so serializing this object works only
     * if the list instances passed in are serializable, as ArrayList is. A null list is written
     * and read back as null.
     */
    private List<MerServiceQuota> quotaList;//商户产品限额列表
    private List<MerServiceRate> rateList;//商户产品费率列表
    private List<MerRequireItem> merRequireItemList;//商户上传项列表


    /**
     * Each getter returns the stored reference as is, or null if the field was never set.
     */
    public String getAgentNo() {
        return agentNo;
    }

    public String getBpId() {
        return bpId;
    }

    public MerBusPro getMerBusPro() {
        return merBusPro;
    }

    public MerCardInfo getMerCardInfo() {
        return merCardInfo;
    }

    public MerInfo getMerInfo() {
        return merInfo;
    }

    public List<MerRequireItem> getMerRequireItemList() {
        return merRequireItemList;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getOneAgentNo() {
        return oneAgentNo;
    }

    public List<MerServiceQuota> getQuotaList() {
        return quotaList;
    }

    public List<MerServiceRate> getRateList() {
        return rateList;
    }

    public String getSns() {
        return sns;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters assign without checks: null, empty or malformed text is kept as given, and a second
     * call replaces the first value.
     */
    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setBpId(String bpId) {
        this.bpId = bpId;
    }

    public void setMerBusPro(MerBusPro merBusPro) {
        this.merBusPro = merBusPro;
    }

    public void setMerCardInfo(MerCardInfo merCardInfo) {
        this.merCardInfo = merCardInfo;
    }

    public void setMerInfo(MerInfo merInfo) {
        this.merInfo = merInfo;
    }

    public void setMerRequireItemList(List<MerRequireItem> merRequireItemList) {
        this.merRequireItemList = merRequireItemList;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOneAgentNo(String oneAgentNo) {
        this.oneAgentNo = oneAgentNo;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later adds or removes on that list show
     * through getQuotaList and the reverse. The rate list and upload-item list setters behave the
     * same way.
     */
    public void setQuotaList(List<MerServiceQuota> quotaList) {
        this.quotaList = quotaList;
    }

    public void setRateList(List<MerServiceRate> rateList) {
        this.rateList = rateList;
    }

    public void setSns(String sns) {
        this.sns = sns;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * One upload requirement entry for the merchant. status and checkStatus are independent
     * fields, so an entry can carry a status and a review result that differ; content holds the
     * supplied value as text.
     */
    public static class MerRequireItem implements Serializable{

        private String id;//主键
        private String merchantNo;//商户编号
        /**
         * Refers to a requirement definition by id; nothing here stops two entries in the list
         * from sharing the same mriId.
         */
        private String mriId;//商户要求信息id
        private String status;//状态
        private String checkStatus;//审核状态
        private String content;//内容

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getMriId() {
            return mriId;
        }

        public String getStatus() {
            return status;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setMriId(String mriId) {
            this.mriId = mriId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * Limit settings for one service. Several entries may share a serviceId with a different
     * cardType or holidaysMark, and nothing here makes any combination unique or picks between
     * overlapping entries.
     */
    public static class MerServiceQuota implements Serializable{

        private String id;//商户限额表recID
        private String merchantNo;//商户号
        private String serviceId;//服务id
        private String serviceName;//服务名称
        private String cardType;//卡类型
        /**
         * Amounts and counts arrive as text, for example a limit of "5000" and a count of "3", and
         * no field records a currency or unit.
         */
        private String singleDaycardAmount;//单卡单日交易限额
        private String singleDaycardCount;//单卡单日交易次数
        private String singleDayAmount;//单日交易限额
        private String singleCountAmount;//单日交易总额
        private String singleMinAmount;//单笔最小金额
        /**
         * Flags use the text codes "0" and "1" from their notes. Because they are Strings, "1", "
         * 1" and "true" are different values, and nothing here normalises them.
         */
        private String fixedMark;//是否固定(0变动,1固定)
        private String useable;//是否启用(0否，1是)
        /**
         * The validity window is two strings with no stated format. Parsing them, and checking
         * that the start comes before the end, is left to whatever reads them.
         */
        private String efficientDate;//生效日期
        private String disabledDate;//失效日期
        private String holidaysMark;//是否为节假日费率(0:否 1:是)


        public String getCardType() {
            return cardType;
        }

        public String getDisabledDate() {
            return disabledDate;
        }

        public String getEfficientDate() {
            return efficientDate;
        }

        public String getFixedMark() {
            return fixedMark;
        }

        public String getHolidaysMark() {
            return holidaysMark;
        }

        public String getId() {
            return id;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSingleCountAmount() {
            return singleCountAmount;
        }

        public String getSingleDayAmount() {
            return singleDayAmount;
        }

        public String getSingleDaycardAmount() {
            return singleDaycardAmount;
        }

        public String getSingleDaycardCount() {
            return singleDaycardCount;
        }

        public String getSingleMinAmount() {
            return singleMinAmount;
        }

        public String getUseable() {
            return useable;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setDisabledDate(String disabledDate) {
            this.disabledDate = disabledDate;
        }

        public void setEfficientDate(String efficientDate) {
            this.efficientDate = efficientDate;
        }

        public void setFixedMark(String fixedMark) {
            this.fixedMark = fixedMark;
        }

        public void setHolidaysMark(String holidaysMark) {
            this.holidaysMark = holidaysMark;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setSingleCountAmount(String singleCountAmount) {
            this.singleCountAmount = singleCountAmount;
        }

        public void setSingleDayAmount(String singleDayAmount) {
            this.singleDayAmount = singleDayAmount;
        }

        public void setSingleDaycardAmount(String singleDaycardAmount) {
            this.singleDaycardAmount = singleDaycardAmount;
        }

        public void setSingleDaycardCount(String singleDaycardCount) {
            this.singleDaycardCount = singleDaycardCount;
        }

        public void setSingleMinAmount(String singleMinAmount) {
            this.singleMinAmount = singleMinAmount;
        }

        public void setUseable(String useable) {
            this.useable = useable;
        }
    }


    /**
     * Pricing for one service and card type. rateType selects which other fields carry meaning:
     * per the field notes, a fixed rate reads rate, a capped rate also reads capping, and a ladder
     * rate reads the ladder pairs. Fields that the chosen type does not use are still present and
     * may hold any value or null.
     */
    public static class MerServiceRate implements Serializable{

        private String id;//商户费率表主键
        private String merchantNo;//商户编号
        private String serviceId;//服务id
        private String serviceName;//服务名称
        private String safeLine;//安全限额
        private String rateType;//费率类型(0:固定费率 1:封顶费率 2:阶梯费率)
        /**
         * A "2" entry can overlap "0" and "1" entries for the same service, and nothing here
         * decides which of them applies.
         */
        private String cardType;//卡类型(0:借记卡 1:信用卡 2:全部)
        /**
         * Holds either a proportion or a flat amount, and the field itself does not say which, so
         * a reader has to decide from rateType.
         */
        private String rate;//费率比例或定额
        private String capping;//封顶金额
        private String singleNumAmount;//单笔金额最低值
        /**
         * Four fixed max-and-rate pairs instead of a list, so at most four tiers fit. A two-tier
         * ladder fills ladder1 and ladder2 and leaves ladder3 and ladder4 null. Nothing here
         * checks that ladder1Max < ladder2Max < ladder3Max < ladder4Max.
         */
        private String ladder1Max;//阶梯最大值1
        private String ladder1Rate;//阶梯费率1
        private String ladder2Max;//阶梯最大值2
        private String ladder2Rate;//阶梯费率2
        private String ladder3Max;//阶梯最大值3
        private String ladder3Rate;//阶梯费率3
        private String ladder4Max;//阶梯最大值4
        private String ladder4Rate;//阶梯费率4
        private String efficientDate;//生效日期
        private String disabledDate;//失效日期
        private String holidaysMark;//是否为节假日费率(0:否 1:是)




        public String getCapping() {
            return capping;
        }

        public String getCardType() {
            return cardType;
        }

        public String getDisabledDate() {
            return disabledDate;
        }

        public String getEfficientDate() {
            return efficientDate;
        }

        public String getHolidaysMark() {
            return holidaysMark;
        }

        public String getId() {
            return id;
        }

        public String getLadder1Max() {
            return ladder1Max;
        }

        public String getLadder1Rate() {
            return ladder1Rate;
        }

        public String getLadder2Max() {
            return ladder2Max;
        }

        public String getLadder2Rate() {
            return ladder2Rate;
        }

        public String getLadder3Max() {
            return ladder3Max;
        }

        public String getLadder3Rate() {
            return ladder3Rate;
        }

        public String getLadder4Max() {
            return ladder4Max;
        }

        public String getLadder4Rate() {
            return ladder4Rate;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getRate() {
            return rate;
        }

        public String getRateType() {
            return rateType;
        }

        public String getSafeLine() {
            return safeLine;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSingleNumAmount() {
            return singleNumAmount;
        }

        public void setCapping(String capping) {
            this.capping = capping;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setDisabledDate(String disabledDate) {
            this.disabledDate = disabledDate;
        }

        public void setEfficientDate(String efficientDate) {
            this.efficientDate = efficientDate;
        }

        public void setHolidaysMark(String holidaysMark) {
            this.holidaysMark = holidaysMark;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLadder1Max(String ladder1Max) {
            this.ladder1Max = ladder1Max;
        }

        public void setLadder1Rate(String ladder1Rate) {
            this.ladder1Rate = ladder1Rate;
        }

        public void setLadder2Max(String ladder2Max) {
            this.ladder2Max = ladder2Max;
        }

        public void setLadder2Rate(String ladder2Rate) {
            this.ladder2Rate = ladder2Rate;
        }

        public void setLadder3Max(String ladder3Max) {
            this.ladder3Max = ladder3Max;
        }

        public void setLadder3Rate(String ladder3Rate) {
            this.ladder3Rate = ladder3Rate;
        }

        public void setLadder4Max(String ladder4Max) {
            this.ladder4Max = ladder4Max;
        }

        public void setLadder4Rate(String ladder4Rate) {
            this.ladder4Rate = ladder4Rate;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRateType(String rateType) {
            this.rateType = rateType;
        }

        public void setSafeLine(String safeLine) {
            this.safeLine = safeLine;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setSingleNumAmount(String singleNumAmount) {
            this.singleNumAmount = singleNumAmount;
        }
    }


    /**
     * One settlement account for the merchant. The card number, account name, branch and clearing
     * number are stored as given, with no format or length check.
     */
    public static class MerCardInfo implements Serializable {
        private String id;//主键
        private String merchantNo;//商户编号
        private String cardType;//卡类型
        private String accountName;//开户名
        /**
         * Two-digit codes like "01" keep their leading zero only because the field is a String;
         * storing them as a number would turn "01" into 1 and break matches against the listed
         * codes.
         */
        private String accountType;//开户类型(01:对私 02:对公 03:同业)
        private String accountNo;//银行卡号
        private String branch;//支行名称
        private String bankName;//开户银行名称
        private String status;//状态
        /**
         * Free text with no format note, unlike the patterned time fields in ServiceInfo.
         */
        private String createTime;//创建时间
        /**
         * Three 0/1 flags that are each set on their own. No setter looks at the other two, so any
         * combination of values can be stored.
         */
        private String defSettleCard;//是否为默认结算卡(0:否 1:是)
        private String quickPay;//是否为快捷支付(0:否 1:是)
        private String defQuickPay;//是否为默认快捷支付卡(0:否 1:是)
        private String branchAddress;//支行地址
        private String cnapsNo;//联行号;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranch() {
            return branch;
        }

        public String getBranchAddress() {
            return branchAddress;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCnapsNo() {
            return cnapsNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDefQuickPay() {
            return defQuickPay;
        }

        public String getDefSettleCard() {
            return defSettleCard;
        }

        public String getId() {
            return id;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getQuickPay() {
            return quickPay;
        }

        public String getStatus() {
            return status;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public void setBranchAddress(String branchAddress) {
            this.branchAddress = branchAddress;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setCnapsNo(String cnapsNo) {
            this.cnapsNo = cnapsNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDefQuickPay(String defQuickPay) {
            this.defQuickPay = defQuickPay;
        }

        public void setDefSettleCard(String defSettleCard) {
            this.defSettleCard = defSettleCard;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setQuickPay(String quickPay) {
            this.quickPay = quickPay;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Links the merchant to one business product through bpId. The outer object and MerInfo carry
     * their own bpId and saleName, and all of these are set independently of this record.
     */
    public static class MerBusPro implements Serializable {

        private String id;//主键
        private String merchantNo;//商户编号
        private String bpId;//业务产品表recID(业务产品表)
        private String saleName;//服务名称
        private String createTime;//创建时间
        private String status;//状态

        public String getBpId() {
            return bpId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getSaleName() {
            return saleName;
        }

        public String getStatus() {
            return status;
        }

        public void setBpId(String bpId) {
            this.bpId = bpId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Merchant profile. It combines stored columns with display fields from linked tables, as the
     * group notes mark, followed by four fields that have no notes; every field has the same plain
     * accessor pattern.
     */
    public static class MerInfo implements Serializable {

        //商户基础信息
        private  String id;
        private  String merchantNo;//商户号
        private  String agentNo;//代理商
        private  String merchantName;//商户名称
        private  String parentNode;//所属代理商(父节点)
        private  String businessType;//业务类型(01：蓝利OP 02: cocopay 03: 嗨付 04: 蓝利 05: 分期50 06: mpos)
        private  String merchantType;//商户类型(01:微信公众号商户 02:普通商户)
        private  String posType;//终端类型(01:盛大2代终端 02:盛大3代终端 03:fiserv第三方终端一 04:大pos日昇终端)
        private  String province;//所在省
        private  String city;//所在市
        private  String district;//所在县
        private  String address;//详细地址
        private  String area;//邮编
        private  String industryType;//行业分类代码
        private  String lawyer;//法人
        private  String idCardNo;//身份证号
        private  String mobilephone;//联系电话
        private  String email;//邮箱
        private  String operator;//操作员编号
        private  String examinationOpinions;//审核意见
        private  String remark;//备注
        /**
         * Two-digit text codes, so compare with "40", not 40. The listed codes run from "00" to
         * "70" in steps of ten, and the setter still accepts any other value.
         */
        private  String status;//状态(00：待提交,10：待复核,20待收款确认 30：待审核 40:已审核 50:已驳回 60：补件 70:终止拓展


        //链表信息
        private  String bpId;//业务产品Id
        /**
         * These display values are filled separately from businessType and industryType, so a
         * stored code and its display text can disagree if only one of them is updated.
         */
        private  String saleName;//业务产品名称
        private  String industryTypeStr;//所属行业
        /**
         * A value such as "01,06" splits on the comma into two codes, "01" and "06"; a single code
         * such as "04" has no comma and splits into one.
         */
        private  String businessTypeStr;//业务类型(01：蓝利OP 02: cocopay 03: 嗨付 04: 蓝利 05: 分期50 06: mpos)可能存在多个，以逗号分隔(,)


        private  String mender;
        private  String lastUpdateTime;
        private  String creator;
        private  String createTime;

        public String getAddress() {
            return address;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public String getArea() {
            return area;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getBusinessTypeStr() {
            return businessTypeStr;
        }

        public String getCity() {
            return city;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        public String getDistrict() {
            return district;
        }

        public String getEmail() {
            return email;
        }

        public String getExaminationOpinions() {
            return examinationOpinions;
        }

        public String getId() {
            return id;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getIndustryType() {
            return industryType;
        }

        public String getIndustryTypeStr() {
            return industryTypeStr;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getLawyer() {
            return lawyer;
        }

        public String getMender() {
            return mender;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getOperator() {
            return operator;
        }

        public String getParentNode() {
            return parentNode;
        }

        public String getPosType() {
            return posType;
        }

        public String getProvince() {
            return province;
        }

        public String getRemark() {
            return remark;
        }

        public String getSaleName() {
            return saleName;
        }

        public String getStatus() {
            return status;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setBusinessTypeStr(String businessTypeStr) {
            this.businessTypeStr = businessTypeStr;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExaminationOpinions(String examinationOpinions) {
            this.examinationOpinions = examinationOpinions;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        public void setIndustryTypeStr(String industryTypeStr) {
            this.industryTypeStr = industryTypeStr;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLawyer(String lawyer) {
            this.lawyer = lawyer;
        }

        public void setMender(String mender) {
            this.mender = mender;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setParentNode(String parentNode) {
            this.parentNode = parentNode;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * Describes one service's sale and trading windows and its yes/no switches. Times are
     * fixed-width digit strings, for example "083000" for 08:30:00 in HHmmss, so two values in the
     * same pattern order correctly by plain string comparison: "083000" sorts before "170000".
     */
    public static class ServiceInfo implements Serializable {
        /**
         * A window whose end is earlier than its start, for example "220000" to "060000", is
         * stored as given; whether it wraps past midnight is decided by the code that reads it.
         */
        private String useStarttime;//可使用开始时间(HHmmss)
        private String useEndtime;//可使用结束时间(HHmmss)
        private String exclusive;//是否为排他服务
        private String rateHolidays;//是否会费率节假日
        private String quotaHolidays;//是否会限额节假日
        private String oemId;//OEM标识
        private String serviceId;//服务Id
        private String business;//是否为运营服务
        private String serviceType;//服务类型 0免费，1消费
        /**
         * A second window, separate from useStarttime and useEndtime; nothing here relates the two
         * or checks that one lies inside the other.
         */
        private String tradStart;//交易时间起(HHmmss)
        private String tradEnd;//交易时间止(HHmmss)
        /**
         * Uses the longer yyyyMMddHHmmss pattern, so it cannot be compared directly with the
         * six-digit time fields; saleStarttime has no format note.
         */
        private String saleEndtime;//销售结束时间(yyyyMMddHHmmss)
        private String hardwareIs;//硬件是否必须
        /**
         * Yes/no switches held as text without stated codes, unlike getcashId and serviceType,
         * whose notes give 0 and 1.
         */
        private String fixedRate;//是否固定费率
        private String fixedQuota;//是否固定限额
        private String quotaCard;//是否限制借记卡限额
        private String rateCard;//是否限制借记卡费率
        private String remark;//备注
        private String cashSubject;//是否会走提现主体
        private String proxy;//是否是代理
        private String bankCard;//是否限制借记卡/信用卡
        private String getcashId;//是否走提现(0  走收款通道  1 走提现通道)
        private String tFlag;

        private String serviceName;//服务名称
        private String saleStarttime;//开始售时间
        private String serviceStatus;//服务状态

        public String getBankCard() {
            return bankCard;
        }

        public String getBusiness() {
            return business;
        }

        public String getCashSubject() {
            return cashSubject;
        }

        public String getExclusive() {
            return exclusive;
        }

        public String getFixedQuota() {
            return fixedQuota;
        }

        public String getFixedRate() {
            return fixedRate;
        }

        public String getGetcashId() {
            return getcashId;
        }

        public String getHardwareIs() {
            return hardwareIs;
        }

        public String getOemId() {
            return oemId;
        }

        public String getProxy() {
            return proxy;
        }

        public String getQuotaCard() {
            return quotaCard;
        }

        public String getQuotaHolidays() {
            return quotaHolidays;
        }

        public String getRateCard() {
            return rateCard;
        }

        public String getRateHolidays() {
            return rateHolidays;
        }

        public String getRemark() {
            return remark;
        }

        public String getSaleEndtime() {
            return saleEndtime;
        }

        public String getSaleStarttime() {
            return saleStarttime;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getTradEnd() {
            return tradEnd;
        }

        public String getTradStart() {
            return tradStart;
        }

        public String getUseEndtime() {
            return useEndtime;
        }

        public String getUseStarttime() {
            return useStarttime;
        }

        /**
         * The accessor names keep the lowercase t, so JavaBeans introspection maps gettFlag and
         * settFlag to a property named tFlag, which matches the field name.
         */
        public String gettFlag() {
            return tFlag;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public void setCashSubject(String cashSubject) {
            this.cashSubject = cashSubject;
        }

        public void setExclusive(String exclusive) {
            this.exclusive = exclusive;
        }

        public void setFixedQuota(String fixedQuota) {
            this.fixedQuota = fixedQuota;
        }

        public void setFixedRate(String fixedRate) {
            this.fixedRate = fixedRate;
        }

        public void setGetcashId(String getcashId) {
            this.getcashId = getcashId;
        }

        public void setHardwareIs(String hardwareIs) {
            this.hardwareIs = hardwareIs;
        }

        public void setOemId(String oemId) {
            this.oemId = oemId;
        }

        public void setProxy(String proxy) {
            this.proxy = proxy;
        }

        public void setQuotaCard(String quotaCard) {
            this.quotaCard = quotaCard;
        }

        public void setQuotaHolidays(String quotaHolidays) {
            this.quotaHolidays = quotaHolidays;
        }

        public void setRateCard(String rateCard) {
            this.rateCard = rateCard;
        }

        public void setRateHolidays(String rateHolidays) {
            this.rateHolidays = rateHolidays;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSaleEndtime(String saleEndtime) {
            this.saleEndtime = saleEndtime;
        }

        public void setSaleStarttime(String saleStarttime) {
            this.saleStarttime = saleStarttime;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setTradEnd(String tradEnd) {
            this.tradEnd = tradEnd;
        }

        public void setTradStart(String tradStart) {
            this.tradStart = tradStart;
        }

        public void setUseEndtime(String useEndtime) {
            this.useEndtime = useEndtime;
        }

        public void setUseStarttime(String useStarttime) {
            this.useStarttime = useStarttime;
        }

        public void settFlag(String tFlag) {
            this.tFlag = tFlag;
        }
    }

}
