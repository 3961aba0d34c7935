package app.notification.presenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import a0.z.c.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final NotificationFragment owner;

  @Override
  public final void onRefresh() {
    NotificationFragment notificationFragment = this.owner;
    int i = NotificationFragment.INITIAL_FLAG;
    Intrinsics.e(notificationFragment, "this$0");
    // Every swipe calls refresh with true; this listener does not reset the swipe layout's
    // spinner.
    notificationFragment.getPresenter().refresh(true);
  }

  public RefreshListener(NotificationFragment notificationFragment) {
    this.owner = notificationFragment;
  }
}
