/*
 * Passes a swipe-to-refresh gesture on the profile screen to the fragment's presenter. The
 * presenter is fetched again on each refresh.
 */
package app.agent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshSwipeListener implements SwipeRefreshLayout.OnRefreshListener {
  public final ProfileFragment owner;

  @Override
  public final void onRefresh() {
    ProfileFragment profileFragment = this.owner;
    Intrinsics.checkNotNullParameter(profileFragment, "this$0");
    ProfilePresenter presenter = profileFragment.getPresenter();
    // If the fragment returns no presenter, this throws NullPointerException and onRefresh is
    // never called.
    Objects.requireNonNull(presenter);
    presenter.onRefresh();
  }

  public RefreshSwipeListener(ProfileFragment profileFragment) {
    this.owner = profileFragment;
  }
}
