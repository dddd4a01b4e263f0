/*
 * Holds a response envelope of code, count, message and success flag around a DataBean, whose
 * lists describe services, their quota and rate rows, merchant type choices with nested sub-types,
 * and the items a user must supply. Every class is a plain mutable bean with getters and setters
 * and no validation, so any field stays null, 0 or false until something sets it. All classes
 * implement Serializable, so an instance can be written out as one object tree; the transient
 * bitmap of AddRequireItemBean is the one field left out. The only logic is getTipImage, which
 * derives a drawable resource id from an item's itemId string.
 */
package com.albeza.albeza_v2.bean;

import android.graphics.Bitmap;

import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 服务开通
 */

public class ServiceInfo implements Serializable{

    /**
     * Defaults to 0 when never set; nothing here ties code to success, so callers that check one
     * do not learn the other.
     */
    private int code;
    /**
     * Stored on its own and not derived from the size of any list in data, so it can differ from
     * what getData() actually holds.
     */
    private int count;
    /**
     * Null until setData is called, so getData().getServiceInfo() and similar chains need a null
     * check first.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Groups the status flag and five lists; each setter stores the list reference it is given, so
     * later changes to that list show through the getter.
     */
    public static class DataBean implements Serializable{

        /**
         * A second boolean beside the outer success flag; the two are set independently and can
         * disagree.
         */
        private boolean status;
        private List<AddRequireItemBean> addRequireItem;
        private List<MerTypeBean> merType;
        private List<ServiceInfoBean> serviceInfo;
        private List<ServiceQuotaBean> serviceQuota;
        private List<ServiceRateBean> serviceRate;

        /**
         * Returns the stored instance itself, so a caller that adds or removes entries changes
         * this bean's state.
         */
        public List<AddRequireItemBean> getAddRequireItem() {
            return addRequireItem;
        }

        public List<MerTypeBean> getMerType() {
            return merType;
        }

        public List<ServiceInfoBean> getServiceInfo() {
            return serviceInfo;
        }

        public List<ServiceQuotaBean> getServiceQuota() {
            return serviceQuota;
        }

        public List<ServiceRateBean> getServiceRate() {
            return serviceRate;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Keeps the caller's list rather than a copy; passing null makes getAddRequireItem return
         * null.
         */
        public void setAddRequireItem(List<AddRequireItemBean> addRequireItem) {
            this.addRequireItem = addRequireItem;
        }

        public void setMerType(List<MerTypeBean> merType) {
            this.merType = merType;
        }

        public void setServiceInfo(List<ServiceInfoBean> serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public void setServiceQuota(List<ServiceQuotaBean> serviceQuota) {
            this.serviceQuota = serviceQuota;
        }

        public void setServiceRate(List<ServiceRateBean> serviceRate) {
            this.serviceRate = serviceRate;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * Mixes descriptive strings for one required item with several image holders (imgFile,
         * bitmap, file, photo, photoAddress, filePath) and the derived tipImage; nothing keeps the
         * image holders in step, so setting one leaves the others as they were.
         */
        public static class AddRequireItemBean implements Serializable {

            /**
             * A String that getTipImage switches on; matching uses String.equals, so "08" or " 8"
             * will not match the case "8".
             */
            private String itemId;
            private String itemName;
            private String remark;
            private String url;
            private String exampleType;
            /**
             * checkStatus and checkMsg are free strings with no link enforced between them; status
             * is a further independent string.
             */
            private String checkStatus;
            private String checkMsg;
            private String status;
            private String filaName;
            private String filePath;
            private String photo;
            private String photoAddress;

            /**
             * Serialized along with the bean, as File implements Serializable, unlike the bitmap
             * below.
             */
            private File imgFile;
            /**
             * Marked transient, so Java serialization skips it: a copy restored from serialized
             * form has a null bitmap even if one was set, while imgFile and file are carried over.
             */
            private transient Bitmap bitmap;
            /**
             * The whole array is written out when the bean is serialized, so a large image here
             * grows the serialized size by that many bytes.
             */
            private byte[]  file;

            //图片的提示图片
            private int tipImage;

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getRemark() {
                return remark;
            }

            public String getUrl() {
                return url;
            }

            public String getExampleType() {
                return exampleType;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public String getCheckMsg() {
                return checkMsg;
            }

            public String getStatus() {
                return status;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setExampleType(String exampleType) {
                this.exampleType = exampleType;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setCheckMsg(String checkMsg) {
                this.checkMsg = checkMsg;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public File getImgFile() {
                return imgFile;
            }

            /**
             * Stores the reference only; the file is not checked for existence or read here.
             */
            public void setImgFile(File imgFile) {
                this.imgFile = imgFile;
            }

            public String getFilaName() {
                return filaName;
            }

            public void setFilaName(String filaName) {
                this.filaName = filaName;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            /**
             * Returns null after the bean has been through Java serialization, because the field
             * is transient; callers must be ready to rebuild it from imgFile or file.
             */
            public Bitmap getBitmap() {
                return bitmap;
            }

            public void setBitmap(Bitmap bitmap) {
                this.bitmap = bitmap;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getPhotoAddress() {
                return photoAddress;
            }

            public void setPhotoAddress(String photoAddress) {
                this.photoAddress = photoAddress;
            }


            /**
             * Returns the stored array itself, so writing into it changes this bean's data.
             */
            public byte[] getFile() {
                return file;
            }

            /**
             * Keeps the caller's array, not a copy; later writes to that array show up in getFile.
             */
            public void setFile(byte[] file) {
                this.file = file;
            }

            /**
             * Derives the result from itemId each call and writes it into tipImage as a side
             * effect; for example itemId "9" sets and returns R.mipmap.sfzzm, while itemId "15"
             * hits no case and returns whatever tipImage already held.
             */
            public int getTipImage() {
                // itemId must be set before this call, because a Java switch on a null String
                // throws NullPointerException.
                switch (itemId) {
                    case "8":
                        this.tipImage = R.mipmap.scsfz;//手持身份证
                        break;
                    case "9":
                        this.tipImage = R.mipmap.sfzzm;//身份证正面
                        break;
                    case "10":
                        this.tipImage = R.mipmap.sfzfm;//身份证反面
                        break;
                    case "11":
                        this.tipImage = R.mipmap.yhkzm;//银行卡
                        break;
                    case "12":
                        this.tipImage = R.mipmap.yyzzsmj;//营业执照扫描件
                        break;
                    case "13":
                        this.tipImage = R.mipmap.mtz2;//门头照
                        break;
                    case "14":
                        this.tipImage = R.mipmap.dnz2;//店内照
                        break;
                    case "16":
                        this.tipImage = R.mipmap.htyz;//合同样张
                        break;
                    // Leaves tipImage untouched, so the result is the value last passed to
                    // setTipImage, or 0 if it was never set.
                    default:
                        break;
                }
                return tipImage;
            }

            /**
             * Only lasts for itemIds outside the switch; for a listed id such as "8" the next
             * getTipImage call overwrites this value.
             */
            public void setTipImage(int tipImage) {
                this.tipImage = tipImage;
            }
        }

        /**
         * One top-level choice as a sysName/sysValue pair plus a nested list of MerMccTypeBean
         * children, laid out as in the sample above.
         */
        public static class MerTypeBean implements Serializable {
            /**
             * merMccType : [{"sysName":"服务类","sysValue":"1"},{"sysName":"商品类","sysValue":"3"}]
             * sysName : 传统行业类
             * sysValue : 1
             */

            private List<MerMccTypeBean> merMccType;
            private String sysName;
            /**
             * Kept as a String, "1" in the sample, so comparisons need equals rather than ==.
             */
            private String sysValue;

            public List<MerMccTypeBean> getMerMccType() {
                return merMccType;
            }

            public String getSysName() {
                return sysName;
            }

            public String getSysValue() {
                return sysValue;
            }

            /**
             * Stores the reference given; the nested list may be null, which getMerMccType then
             * returns unchanged.
             */
            public void setMerMccType(List<MerMccTypeBean> merMccType) {
                this.merMccType = merMccType;
            }

            public void setSysName(String sysName) {
                this.sysName = sysName;
            }

            public void setSysValue(String sysValue) {
                this.sysValue = sysValue;
            }

            /**
             * Leaf level of the merchant type tree with the same two fields and no further
             * nesting; in the samples both parent and child carry sysValue "1", so a child's value
             * is only distinct together with its parent.
             */
            public static class MerMccTypeBean implements Serializable {
                /**
                 * sysName : 服务类
                 * sysValue : 1
                 */

                private String sysName;
                private String sysValue;

                public String getSysName() {
                    return sysName;
                }

                public String getSysValue() {
                    return sysValue;
                }

                public void setSysName(String sysName) {
                    this.sysName = sysName;
                }

                public void setSysValue(String sysValue) {
                    this.sysValue = sysValue;
                }
            }
        }

        /**
         * Every field is a String, including numeric-looking ones such as tradStart "8", tradEnd
         * "16" and tflag "115" in the sample, so callers must parse before doing arithmetic or
         * numeric comparison.
         */
        public static class ServiceInfoBean implements Serializable {
            /**
             * bankCard : 2
             * cashSubject : 1
             * fixedQuota : 1
             * fixedRate : 1
             * hardwareIs : 2
             * quotaCard : 1
             * quotaHolidays : 1
             * rateCard : 2
             * rateHolidays : 2
             * remark : test
             * serviceId : 1
             * serviceName : 全民付
             * serviceStatus : 1
             * serviceType : 1
             * tflag : 115
             * tradEnd : 16
             * tradStart : 8
             * useEndtime :
             * useStarttime :
             */

            private String bankCard;
            private String cashSubject;
            private String fixedQuota;
            private String fixedRate;
            private String hardwareIs;
            private String quotaCard;
            private String quotaHolidays;
            private String rateCard;
            private String rateHolidays;
            private String remark;
            /**
             * The same serviceId field, also a String, appears in ServiceQuotaBean and
             * ServiceRateBean; rows are linked to a service only by comparing these strings with
             * equals.
             */
            private String serviceId;
            private String serviceName;
            private String serviceStatus;
            private String serviceType;
            private String tflag;
            /**
             * Compared as text, "16" sorts before "8", so ordering tradStart against tradEnd needs
             * Integer.parseInt first.
             */
            private String tradEnd;
            private String tradStart;
            private String useEndtime;
            private String useStarttime;

            public String getBankCard() {
                return bankCard;
            }

            public String getCashSubject() {
                return cashSubject;
            }

            public String getFixedQuota() {
                return fixedQuota;
            }

            public String getFixedRate() {
                return fixedRate;
            }

            public String getHardwareIs() {
                return hardwareIs;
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

            public String getTflag() {
                return tflag;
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

            public void setBankCard(String bankCard) {
                this.bankCard = bankCard;
            }

            public void setCashSubject(String cashSubject) {
                this.cashSubject = cashSubject;
            }

            public void setFixedQuota(String fixedQuota) {
                this.fixedQuota = fixedQuota;
            }

            public void setFixedRate(String fixedRate) {
                this.fixedRate = fixedRate;
            }

            public void setHardwareIs(String hardwareIs) {
                this.hardwareIs = hardwareIs;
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

            public void setTflag(String tflag) {
                this.tflag = tflag;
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
        }

        /**
         * A quota row whose amount fields are Strings; only id and isGlobal are int and so read 0
         * when never set.
         */
        public static class ServiceQuotaBean implements Serializable{

            private String agentNo;
            private String cardType;
            private String checkStatus;
            private String fixedQuota;
            private String holidaysMark;
            /**
             * An int that defaults to 0, so a missing id cannot be told apart from an id of 0.
             */
            private int id;
            /**
             * Held as an int rather than a boolean; no allowed values are enforced here.
             */
            private int isGlobal;
            private String lockStatus;
            private String serviceId;
            private String serviceName;
            /**
             * Amount limits are kept as text: compared as strings "100" sorts before "20", so
             * parse them before comparing limits.
             */
            private String singleCountAmount;
            private String singleDayAmount;
            private String singleDaycardAmount;
            private String singleDaycardCount;
            /**
             * No rule is enforced between the minimum and the other amount fields; a minimum above
             * a daily total is stored as given.
             */
            private String singleMinAmount;

            public String getAgentNo() {
                return agentNo;
            }

            public String getCardType() {
                return cardType;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public String getFixedQuota() {
                return fixedQuota;
            }

            public String getHolidaysMark() {
                return holidaysMark;
            }

            public int getId() {
                return id;
            }

            public int getIsGlobal() {
                return isGlobal;
            }

            public String getLockStatus() {
                return lockStatus;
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

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setFixedQuota(String fixedQuota) {
                this.fixedQuota = fixedQuota;
            }

            public void setHolidaysMark(String holidaysMark) {
                this.holidaysMark = holidaysMark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsGlobal(int isGlobal) {
                this.isGlobal = isGlobal;
            }

            public void setLockStatus(String lockStatus) {
                this.lockStatus = lockStatus;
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
        }

        /**
         * A rate row with four fixed ladder tiers as separate field pairs rather than a list, so a
         * fifth tier would need new fields and accessors.
         */
        public static class ServiceRateBean implements Serializable {

            private String agentNo;
            private String capping;
            private String cardType;
            private String checkStatus;
            private String fixedRate;
            private String holidaysMark;
            /**
             * Like the quota row, id and isGlobal are ints that default to 0, while every other
             * field is a String.
             */
            private int id;
            private int isGlobal;
            /**
             * Each ladderNMax pairs with ladderNRate of the same N; no ascending order of the max
             * values is checked, and unused tiers can stay null.
             */
            private String ladder1Max;
            private String ladder1Rate;
            private String ladder2Max;
            private String ladder2Rate;
            private String ladder3Max;
            private String ladder3Rate;
            private String ladder4Max;
            private String ladder4Rate;
            private String lockStatus;
            /**
             * rate, rateType, capping and safeLine are independent strings; nothing here picks
             * which one applies for a given rateType.
             */
            private String rate;
            private String rateType;
            private String safeLine;
            private String serviceId;
            private String serviceName;
            /**
             * Stored as text like the other amounts, so it needs parsing before any numeric use.
             */
            private String singleNumAmount;

            public String getAgentNo() {
                return agentNo;
            }

            public String getCapping() {
                return capping;
            }

            public String getCardType() {
                return cardType;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public String getFixedRate() {
                return fixedRate;
            }

            public String getHolidaysMark() {
                return holidaysMark;
            }

            public int getId() {
                return id;
            }

            public int getIsGlobal() {
                return isGlobal;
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

            public String getLockStatus() {
                return lockStatus;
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

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setCapping(String capping) {
                this.capping = capping;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setFixedRate(String fixedRate) {
                this.fixedRate = fixedRate;
            }

            public void setHolidaysMark(String holidaysMark) {
                this.holidaysMark = holidaysMark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsGlobal(int isGlobal) {
                this.isGlobal = isGlobal;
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

            public void setLockStatus(String lockStatus) {
                this.lockStatus = lockStatus;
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
    }

}
