package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the index-bar library, which no registry serves: gives each item its pinyin and
 * first letter (pinyin4j), sorts the items after the pinned ones, shows the letters found, and
 * scrolls the list to a letter while it is touched.
 */
public class IndexBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    private TextView pressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    /** Shows only the letters the items have, not all of A-Z. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        sourceDatas = datas;
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin())
                continue;
            StringBuilder pinyin = new StringBuilder();
            for (char c : bean.getTarget().toCharArray()) {
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c).toUpperCase() : readings[0]);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    throw new IllegalStateException(e);
                }
            }
            bean.setBaseIndexPinyin(pinyin.toString());
            String first = pinyin.length() == 0 ? "#" : pinyin.substring(0, 1);
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                if (a.isNeedToPinyin() != b.isNeedToPinyin())
                    return a.isNeedToPinyin() ? 1 : -1;
                if (!a.isNeedToPinyin())
                    return 0;
                // Items are ordered by their whole pinyin alone, so an item tagged "#" lands where
                // its text sorts ("1AB" before "A"), unlike the library, which puts "#" items
                // after all lettered ones.
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
        indexes.clear();
        // The library always shows "#" after Z when real indexes are off; here "#" is added only
        // when some item carries that tag.
        if (!needRealIndex)
            for (char c = 'A'; c <= 'Z'; c++)
                indexes.add(String.valueOf(c));
        for (BaseIndexPinyinBean bean : datas)
            if (!indexes.contains(bean.getBaseIndexTag()))
                indexes.add(bean.getBaseIndexTag());
        requestLayout();
        invalidate();
        return this;
    }

    /** The letters shown, top to bottom. */
    public List<String> getIndexes() {
        return indexes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty())
            return;
        float gap = getHeight() / (float) indexes.size();
        for (int i = 0; i < indexes.size(); i++)
            canvas.drawText(indexes.get(i), getWidth() / 2f, gap * (i + 0.7f), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty())
            return false;
        int index = (int) (event.getY() / getHeight() * indexes.size());
        index = Math.max(0, Math.min(indexes.size() - 1, index));
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (pressedShowTextView != null)
                pressedShowTextView.setVisibility(GONE);
            return true;
        }
        String letter = indexes.get(index);
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(VISIBLE);
            pressedShowTextView.setText(letter);
        }
        for (int i = 0; i < sourceDatas.size(); i++)
            if (letter.equals(sourceDatas.get(i).getBaseIndexTag())) {
                if (layoutManager != null)
                    layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        return true;
    }
}
