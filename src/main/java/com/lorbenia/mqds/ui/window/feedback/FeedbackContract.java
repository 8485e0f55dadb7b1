package com.lorbenia.mqds.ui.window.feedback;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface FeedbackContract {

    interface FeedbackView extends MvpView {
        /**
         * 图片上传失败，清除预览
         */
        void clearImage();

        /**
         * 反馈提交成功
         */
        void onFeedbackSuccess();
    }

    abstract class FeedbackBasePresenter extends BasePresenter<FeedbackView> {

        /**
         * 上传反馈图片
         *
         * @param imagePath 图片路径
         */
        abstract void uploadImage(String imagePath);

        /**
         * 提交反馈
         *
         * @param content 反馈内容
         * @param phone   联系电话
         */
        abstract void submit(String content, String phone);
    }
}
