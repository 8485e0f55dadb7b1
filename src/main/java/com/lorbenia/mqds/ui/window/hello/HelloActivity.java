/*
 * Shows a swipeable guide of four full-screen images and closes once the user is done with it.
 * Each image becomes a page in a ViewPager. Selecting the last page reveals a go-home button and
 * schedules a delayed message that finishes the screen after five seconds. Leaving that page
 * cancels the message. Both the button and the delayed message end in saveVersionAndFinish, which
 * stores the current version code and returns RESULT_OK to the caller.
 */
package com.lorbenia.mqds.ui.window.hello;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbenia.mqds.App;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.HelloActivityBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;

import java.util.ArrayList;
import java.util.List;

import qi.android.library.utils.AppUtils;
import qi.android.library.utils.PreferenceUtils;

public class HelloActivity extends BaseDataBindingActivity<HelloActivityBinding> implements ViewPager.OnPageChangeListener {
    /**
     * The page count comes from this array, so the last-page index checked in onPageSelected is
     * its length minus one, 3 here.
     */
    private static final int[] guideImages = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4};
    private List<View> pageViews = new ArrayList<>();

    private Handler handler;
    /**
     * Serves only as a message code: the same value posts, cancels and matches the delayed finish
     * message.
     */
    private int finishMessageWhat = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hello;
    }

    @Override
    protected void initViews() {
        // Created before the pager listener is registered below, so onPageSelected never sees a
        // null handler. Returning false lets the Handler's own handleMessage run as well, and that
        // method does nothing here.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == finishMessageWhat) {
                    saveVersionAndFinish();
                }
                return false;
            }
        });

        // Each page fills the pager in both directions, and one params object is shared by every
        // ImageView.
        ViewGroup.LayoutParams wrapContent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int image : guideImages) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(wrapContent);
            imageView.setImageResource(image);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            pageViews.add(imageView);
        }

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(pageViews);
        binding.helloVpager.setAdapter(imagePagerAdapter);
        binding.helloVpager.addOnPageChangeListener(this);

        binding.btnHelloGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVersionAndFinish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        if (index == pageViews.size() - 1) {
            binding.btnHelloGoHome.setVisibility(View.VISIBLE);
            // Each arrival on the last page posts another delayed message. removeMessages in the
            // other branch clears all of them at once.
            handler.sendEmptyMessageDelayed(finishMessageWhat, 5000);
        } else {
            handler.removeMessages(finishMessageWhat);
            binding.btnHelloGoHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        App.appExit();
    }

    private void saveVersionAndFinish() {
        // The button and the delayed message can both fire. This check limits the version write
        // and finish to whichever comes first.
        if (!isFinishing()) {
            //保存正确的版本号
            PreferenceUtils.putInt("LAST_APP_VERSION_CODE", AppUtils.getVersionCode(this));
            setResult(RESULT_OK);
            finish();
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {
        private List<View> views;

        ImagePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            viewGroup.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // The view instance itself is the page key, which is why isViewFromObject compares by
            // identity.
            viewGroup.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
