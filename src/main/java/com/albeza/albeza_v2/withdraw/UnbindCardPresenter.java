/*
 * Removes a settle card by id through reqRemoveSettleCard on a new UnbindSettleCardPresenter. Only
 * the message text of the returned UnbindSettleCardInfo reaches UnbindCardView; errors go to
 * showError, and no loading indicator is shown.
 */
package com.albeza.albeza_v2.withdraw;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.UnbindSettleCardInfo;
import com.albeza.albeza_v2.mvp.contract.UnbindCard;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.presenter.withdraw.UnbindSettleCardPresenter;

public class UnbindCardPresenter extends BasePresenter<UnbindCardView> implements UnbindCard {

    private UnbindSettleCardPresenter unbindCardModel;

    @Override
    public void unbindCard(@NonNull String cardId) {
        if (!isViewAttached()) {
            return;
        }
        unbindCardModel = new UnbindSettleCardPresenter(view);
        unbindCardModel.reqRemoveSettleCard(cardId, new ResultCallback<UnbindSettleCardInfo>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, UnbindSettleCardInfo settleCardInfo) {
                // Only getMessage() is forwarded, so no other field of the result reaches the
                // view.
                view.showUnbindResult(settleCardInfo.getMessage());
            }
        });
    }
}
