/*
 * Reads a ";"-separated list of picture URLs and a start index from the intent extras, and shows
 * the pictures as swipeable full-screen pages with an "n/total" counter. onCreate fills the
 * pictures list once, before the adapter is set. Both PicturePagerAdapter and showIndicator read
 * that list. Every page is an ImageView loaded with Glide, and a tap on any page finishes the
 * activity. When no non-blank URL remains, the activity shows a toast and finishes before any
 * adapter is attached.
 */
package com.jalnoria.propertyproject.widge.picture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.util.BToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer. Extras: "picture" (String, picture URLs joined with ";") and
 * "position" (int, index of the picture to open in that ";"-split string). Pages can be swiped,
 * "n/total" shows where one is, and a tap on a picture closes the viewer.
 */
public class ViewPagerActivity extends BaseActivity {
    private ViewPager viewPager;
    private TextView indicatorTv;
    private final List<String> pictures = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made full screen before setContentView, so the layout is first laid out
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_pager);
        viewPager = findViewById(R.id.view_pager_vp);
        indicatorTv = findViewById(R.id.view_pager_indicator);

        Bundle extras = getIntent().getExtras();
        String picture = extras == null ? null : extras.getString("picture");
        int position = extras == null ? 0 : extras.getInt("position");
        // The callers count positions in picture.split(";"); empty entries are dropped here, so
        // the position is moved back by the empty entries before it.
        int start = 0;
        // Worked example: picture "a;;b;c" with position 3 splits to [a, "", b, c]. The empty
        // entry is skipped, and a and b each add 1, so start is 2, which is c's index in pictures
        // [a, b, c]. Entries that are only spaces become empty after trim and are dropped the same
        // way.
        if (picture != null) {
            String[] parts = picture.split(";");
            for (int i = 0; i < parts.length; i++) {
                String url = parts[i].trim();
                if (url.isEmpty()) {
                    continue;
                }
                if (i < position) {
                    start++;
                }
                pictures.add(url);
            }
        }
        // The return is needed: without it the pager would get an adapter with zero pages, and the
        // counter would read "1/0".
        if (pictures.isEmpty()) {
            BToast.showText(this, "暂无图片");
            finish();
            return;
        }
        // Clamps a position past the end. For example, position 9 with three pictures gives start
        // 3, which becomes 2. A negative position never counts anything, so start stays 0.
        start = Math.min(start, pictures.size() - 1);

        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndicator(index);
            }
        });
        // showIndicator is also called directly on the next line, so the counter is set for the
        // first page whether or not a page-change callback fires here.
        viewPager.setCurrentItem(start, false);
        showIndicator(start);
    }

    /**
     * The index is 0-based, so page 0 of three reads "1/3".
     */
    private void showIndicator(int index) {
        indicatorTv.setText((index + 1) + "/" + pictures.size());
    }

    /** One ImageView page per picture, loaded with Glide. */
    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView itself, so an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int index) {
            // The inflated layout's root must be an ImageView, or the cast fails. It is inflated
            // unattached and then added at the end of this method, so the view that is returned is
            // the one that is in the container.
            ImageView imageView = (ImageView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_view_pager_picture, container, false);
            Glide.with(ViewPagerActivity.this).load(pictures.get(index)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
            // Pages are not reused; a page that leaves the kept range is removed, and
            // instantiateItem builds a new ImageView and reloads its picture.
            container.removeView((View) object);
        }
    }
}
