/*
 * Binds the "mine" header layout to a UserInfo and a MineFragment. A change to userInfo rebinds
 * the avatar, the nickname, the login entry, the favorite count and the referral code. The
 * fragment is read only when a click arrives, so no view update depends on it. Nine click
 * listeners are created once in the constructor, each with a numeric id, and attached during the
 * full rebind that invalidateAll triggers. Every click lands in _internalCallbackOnClick, which
 * switches on that id and calls the matching fragment method if a fragment is set.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.window.mine.MineFragment;

import qi.android.library.app.info.UserInfo;

public class MineHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * No views are located by id; every captured view comes from a binding tag.
   */
  @Nullable
  private static final SparseIntArray viewIds = null;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  private final LinearLayout llAddress;

  @NonNull
  private final LinearLayout llFavorite;

  @NonNull
  private final LinearLayout llProfile;

  @NonNull
  private final TextView tvSettings;

  /**
   * Each of these listeners forwards its click to _internalCallbackOnClick with the id given in
   * the constructor. That id, not the field name, decides which fragment method runs.
   */
  @Nullable
  private final android.view.View.OnClickListener walletListener;

  @Nullable
  private final android.view.View.OnClickListener settingsListener;

  @Nullable
  private final android.view.View.OnClickListener couponListener;

  @Nullable
  private final android.view.View.OnClickListener ordersListener;

  @Nullable
  private final android.view.View.OnClickListener favoriteListener;

  @Nullable
  private final android.view.View.OnClickListener addressListener;

  @Nullable
  private final android.view.View.OnClickListener loginListener;

  @Nullable
  private final android.view.View.OnClickListener avatarListener;

  @Nullable
  private final android.view.View.OnClickListener profileListener;

  /**
   * Bits: 0x1 means the fragment changed, 0x2 means userInfo changed and 0x4 means a full rebind.
   * executeBindings also ORs bits 0x8 to 0x1000 into its local copy to record which branch each
   * condition took.
   */
  private long dirtyFlags = -1L;

  @Nullable
  private UserInfo userInfo;

  @Nullable
  private MineFragment fragment;

  public MineHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Thirteen slots, all filled from tagged views, whose tags are cleared right after capture.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIds);
    this.ivAvatar = (ImageView) bindings[1];
    this.ivAvatar.setTag(null);
    this.tvCoupon = (TextView) bindings[11];
    this.tvCoupon.setTag(null);
    this.tvFavoriteCount = (TextView) bindings[3];
    this.tvFavoriteCount.setTag(null);
    this.tvLogin = (TextView) bindings[7];
    this.tvLogin.setTag(null);
    this.tvMemberLevel = (TextView) bindings[12];
    this.tvMemberLevel.setTag(null);
    this.tvNickname = (TextView) bindings[6];
    this.tvNickname.setTag(null);
    this.tvOrders = (TextView) bindings[9];
    this.tvOrders.setTag(null);
    this.tvReferralCode = (TextView) bindings[5];
    this.tvReferralCode.setTag(null);
    this.tvWallet = (TextView) bindings[10];
    this.tvWallet.setTag(null);
    this.llAddress = (LinearLayout) bindings[4];
    this.llAddress.setTag(null);
    this.llFavorite = (LinearLayout) bindings[2];
    this.llFavorite.setTag(null);
    this.llProfile = (LinearLayout) bindings[0];
    this.llProfile.setTag(null);
    this.tvSettings = (TextView) bindings[8];
    this.tvSettings.setTag(null);
    setRootTag(root);
    // Ids map to fragment calls in _internalCallbackOnClick as follows: 1 openAccount, 2
    // openCollection, 3 onEmptyClick, 4 openLogin, 5 openOrderHistory, 6 openPendingOrders, 7
    // openShippedOrders, 8 openEvaluations and 9 openAfterSales.
    this.walletListener = new OnClickListener(this, 7);
    this.settingsListener = new OnClickListener(this, 5);
    this.couponListener = new OnClickListener(this, 8);
    this.ordersListener = new OnClickListener(this, 6);
    this.favoriteListener = new OnClickListener(this, 9);
    this.addressListener = new OnClickListener(this, 3);
    this.loginListener = new OnClickListener(this, 4);
    this.avatarListener = new OnClickListener(this, 1);
    this.profileListener = new OnClickListener(this, 2);
    // The pass this schedules sees bit 0x4, which is the only condition under which the listeners
    // created above are attached.
    invalidateAll();
  }

  @NonNull
  public static MineHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a root with any other tag by throwing a RuntimeException before construction starts.
    if (!"layout/layout_fragment_mine_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MineHeaderBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x6 mask and also gates listener wiring, so a full rebind both
        // reattaches the listeners and reapplies userInfo.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 9 takes a MineFragment and id 18 a UserInfo; any other id returns false, and a value of
    // the wrong type throws a ClassCastException.
    if (9 == variableId) {
      setFragment((MineFragment) variable);
    }
    else if (18 == variableId) {
      setUserInfo((UserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable MineFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      // Bit 0x1 is in no mask that executeBindings tests, so a new fragment changes no view;
      // clicks pick it up the next time they read the field.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  public void setUserInfo(@Nullable UserInfo userInfo) {
    this.userInfo = userInfo;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // UserInfo is held as a plain reference and is not observed, so changes made inside the same
    // object appear only after setUserInfo or invalidateAll.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
    // Each case first copies this.fragment into a local, so a concurrent setFragment(null) cannot
    // clear it between the check and the call. With no fragment set, a click does nothing, and an
    // unknown id matches no case.
    switch(sourceId) {
      case 7: {
        // localize variables for thread safety
        MineFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.openShippedOrders();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        MineFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.openOrderHistory();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        MineFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.openEvaluations();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        MineFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.openPendingOrders();
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        MineFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.openAfterSales();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        MineFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.onEmptyClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        MineFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.openLogin();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        MineFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.openAccount();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        MineFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.openCollection();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String userInfoFace = null;
    Integer userInfoReferralCode = null;
    Integer userInfoFavoriteCount = null;
    String userInfoNickname = null;
    int userInfoMemberId = 0;
    int referralCodeValue;
    int favoriteCountValue;
    boolean hasReferralCode;
    boolean hasFavorites;
    boolean hasNickname;
    int loginVisibility;
    int nicknameVisibility;
    UserInfo userInfo = this.userInfo;

    // 0x6 means userInfo changed or a full rebind. With a null userInfo, every value read below
    // keeps its default (null strings, null counts, member id 0), which yields the logged-out
    // display.
    if ((dirtyFlags & 0x6L) != 0) {
      if (userInfo != null) {
        userInfoFace = userInfo.getFace();
        userInfoReferralCode = userInfo.getReferralCode();
        userInfoFavoriteCount = userInfo.getFavoriteCount();
        userInfoNickname = userInfo.getNickname();
        userInfoMemberId = userInfo.getMemberId();
      }
      // Null Integers unbox to 0, so a missing count or code is treated the same as zero.
      referralCodeValue = DynamicUtil.safeUnbox(userInfoReferralCode);
      favoriteCountValue = DynamicUtil.safeUnbox(userInfoFavoriteCount);
      // Only a member id above zero counts as logged in; 0 or a negative id gives the logged-out
      // layout.
      boolean hasMemberId = userInfoMemberId > 0;
      if ((dirtyFlags & 0x6L) != 0) {
        if (hasMemberId) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
      }
      int nicknameLength = userInfoNickname != null ? userInfoNickname.length() : 0;
      hasReferralCode = referralCodeValue > 0;
      hasFavorites = favoriteCountValue > 0;
      // the login entry shows only while there is no member id, the nickname only while there is one
      loginVisibility = hasMemberId ? View.GONE : View.VISIBLE;
      nicknameVisibility = hasMemberId ? View.VISIBLE : View.GONE;
      // For example, member id 12 with an empty nickname hides the login entry, shows the nickname
      // view and fills it with the app_name string instead of the empty text.
      hasNickname = nicknameLength > 0;
      if ((dirtyFlags & 0x6L) != 0) {
        // Bit 0x1000 set here is what lets referralCodeText below take the numeric value.
        if (hasReferralCode) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        // Bit 0x10 is read below: only when favorites exist does favoriteCountText get the number,
        // so 5 becomes "5".
        if (hasFavorites) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (hasNickname) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
    }
    else {
      // These defaults never reach a view, because every userInfo-dependent write below sits under
      // the same 0x6 check.
      referralCodeValue = 0;
      favoriteCountValue = 0;
      hasReferralCode = false;
      hasFavorites = false;
      hasNickname = false;
      loginVisibility = 0;
      nicknameVisibility = 0;
    }
    String nicknameText = (dirtyFlags & 0x6L) != 0
        ? (hasNickname ? userInfoNickname : this.tvNickname.getResources().getString(R.string.app_name))
        : null;
    // A favorite count of 0 or null leaves 0x10 clear, so this text starts as null and is then
    // replaced with the null_value string; the referral code follows the same rule through 0x1000.
    String favoriteCountText = (dirtyFlags & 0x10L) != 0 ? String.valueOf(favoriteCountValue) : null;
    String referralCodeText = (dirtyFlags & 0x1000L) != 0 ? String.valueOf(referralCodeValue) : null;
    if ((dirtyFlags & 0x6L) != 0) {
      if (!hasFavorites) {
        favoriteCountText = this.tvFavoriteCount.getResources().getString(R.string.null_value);
      }
      if (!hasReferralCode) {
        referralCodeText = this.tvReferralCode.getResources().getString(R.string.null_value);
      }
    }
    else {
      referralCodeText = null;
      favoriteCountText = null;
    }
    // The listeners never change, so they are attached only on a full rebind; the first full
    // rebind comes from the constructor's invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      this.tvLogin.setOnClickListener(this.loginListener);
      this.ivAvatar.setOnClickListener(this.avatarListener);
      // llFavorite gets the id 2 listener, which calls openCollection, and tvMemberLevel gets the
      // id 9 listener, which calls openAfterSales.
      this.llFavorite.setOnClickListener(this.profileListener);
      this.llAddress.setOnClickListener(this.addressListener);
      this.tvSettings.setOnClickListener(this.settingsListener);
      this.tvMemberLevel.setOnClickListener(this.favoriteListener);
      this.tvCoupon.setOnClickListener(this.couponListener);
      this.tvOrders.setOnClickListener(this.ordersListener);
      this.tvWallet.setOnClickListener(this.walletListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.tvLogin.setVisibility(loginVisibility);
      // The face string is passed even when it is null, so CommonBindings.loadRoundImage handles
      // the logged-out avatar.
      CommonBindings.loadRoundImage(this.ivAvatar, userInfoFace);
      TextViewBindingAdapter.setText(this.tvFavoriteCount, favoriteCountText);
      TextViewBindingAdapter.setText(this.tvReferralCode, referralCodeText);
      TextViewBindingAdapter.setText(this.tvNickname, nicknameText);
      this.tvNickname.setVisibility(nicknameVisibility);
    }
  }
}
