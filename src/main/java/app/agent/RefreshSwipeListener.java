package app.agent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import a0.z.c.Intrinsics;
import v.n.a.u_2;

public final class RefreshSwipeListener implements SwipeRefreshLayout.OnRefreshListener {
  public final ProfileFragment owner;

  @Override
  public final void onRefresh() {
    ProfileFragment profileFragment = this.owner;
    int i = ProfileFragment.UNUSED_FLAG;
    Intrinsics.e(profileFragment, "this$0");
    ProfilePresenter2 presenter = profileFragment.getPresenter();
    // Throws NullPointerException before any load starts if the fragment has no presenter.
    Objects.requireNonNull(presenter);
    // A new LoadProfileTask is built on every swipe.
    u_2.A0(presenter, null, null, new LoadProfileTask(presenter, null), 3, null);
  }

  public RefreshSwipeListener(ProfileFragment profileFragment) {
    this.owner = profileFragment;
  }
}
