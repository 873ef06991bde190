/*
 * View contract that adds loading, opening from a given context, and dismissal to NoticeBaseView.
 */
package app.notice;

import android.content.Context;

import app.base.NoticeBaseView;

public interface NoticeView extends NoticeBaseView {
        void showLoading();
        void openFromContext(Context context);
        void dismiss();
}
