/*
 * A marker view contract that adds nothing to the base MVP view.
 */
package com.lorbenia.mqds.ui.window.authentication;

import com.lorbenia.mqds.ui.base.MvpView;

public interface AuthenticationView extends MvpView{
}
