/*
 * Submits a survey-order reply as one request that carries a JSON body plus file parts.
 * reqInsertOrUpdateReply writes the order fields and the serialized reply detail into the
 * inherited params map. It then turns the whole map into a JSON body with buildJsonBody and
 * rebuilds multipartParts from the photo and appendix paths, keeping those FileTypeUtils allows.
 * Both go to insertOrUpdateReply. The part lists are instance fields reused across calls, so each
 * request clears them first.
 */
package com.albeza.albeza_v2.surveyreply;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.utils.FileTypeUtils;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitReplyPresenter extends BasePresenter implements MerchantCallbacks.ReplayRecordCallback<InsertOrUpdateReplyInfo> {

    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private Map<String, RequestBody> requestBodies = new HashMap<>();
    /**
     * This list is rebuilt on every request and holds the parts of the most recent call until the
     * next call clears it.
     */
    List<MultipartBody.Part> multipartParts = new ArrayList<>();

    public SubmitReplyPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    /**
     * Looks up a content type from the path's extension in the platform's file name map. When the
     * map has no entry, for example for a name without an extension, it falls back to
     * application/octet-stream.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    public void reqInsertOrUpdateReply(String order_no, String agent_node, boolean continueCommit, ReplayRecordInfo.ListBean replayRecordInfo, List<String> filePaths,List<String> mAppendixList, @NonNull final Callbacks.ResultCallback<InsertOrUpdateReplyInfo> resultCallBack) {

        if (null == view) {
            throw new IllegalStateException("=== selectReplyRecord mView is null===");
        }

        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // continueCommit is stored as a boolean, so it serializes as JSON true or false, not as a
        // string.
        params.put("order_no", order_no);
        params.put("agent_node", agent_node);
        params.put("continueCommit", continueCommit);
        // The reply detail is turned into its own JSON string first, so the outer body carries it
        // as an escaped string value rather than a nested object.
        params.put("replyDetail", gson.toJson(replayRecordInfo));
        // The entire params map is serialized, including any entries already in it, together with
        // the four keys set above.
        String toJson = gson.toJson(params);
        RequestBody body = buildJsonBody(toJson);

        // Clearing the lists before they are refilled keeps parts from an earlier submission on
        // this instance out of this request.
        requestBodies.clear();
        multipartParts.clear();

        // The appendix paths are appended to the caller's filePaths list in place, so filePaths
        // must be non-null and mutable. For example, 2 photo paths plus 1 appendix path leave
        // filePaths with 3 entries, with the appendix last.
        if (mAppendixList!=null && !mAppendixList.isEmpty()){
            filePaths.addAll(mAppendixList);//将上传的文件参数加入一起上传
        }
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            // Only the file name is checked. Rejected paths are skipped silently, so the callback
            // is not told. Each accepted file becomes a part with field name "file" and its own
            // name, so /sdcard/a.jpg is sent as file=a.jpg.
            if (FileTypeUtils.isAllowedFile(file.getName())){//过滤文件
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                multipartParts.add(filePart);
            }
        }

        // The JSON body and the part list are sent together; the list is empty when no path passed
        // the filter.
        getApi().insertOrUpdateReply(body,multipartParts)
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<InsertOrUpdateReplyInfo>(tag) {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, InsertOrUpdateReplyInfo entiy, int msg) {
                        resultCallBack.onSuccess(tag, entiy);
                    }
                });
    }

    /**
     * Wraps any string as a request body typed as UTF-8 JSON; the content is not checked.
     */
    public RequestBody buildJsonBody(String requestContent) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), requestContent);
    }


}
