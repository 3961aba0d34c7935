/*
 * Swipe-to-refresh handler for the notification list that calls the fragment presenter's selectAll
 * with true.
 */
package app.notification.presenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final NotificationFragment owner;

  @Override
  public final void onRefresh() {
    NotificationFragment notificationFragment = this.owner;
    Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
    // The presenter is taken from the fragment at each refresh.
    notificationFragment.getPresenter().selectAll(true);
  }

  public RefreshListener(NotificationFragment notificationFragment) {
    this.owner = notificationFragment;
  }
}
