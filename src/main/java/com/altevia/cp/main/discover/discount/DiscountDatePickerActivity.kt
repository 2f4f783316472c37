/*
 * Lets the user pick a day from a calendar of the current and the following month, and returns
 * that day to the caller. initView builds one DateQuickAdapter per month and shows each as a
 * seven-column grid under its month title. Each adapter fills its list of dates when it is
 * constructed, then binds them as day cells that mark past days and today. Tapping a day from
 * today onward returns it in a RESULT_OK intent and finishes the activity.
 */
package com.altevia.cp.main.discover.discount

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.altevia.base.AbsBaseActivity
import com.altevia.cp.R
import com.altevia.view.MaxRecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DiscountDatePickerActivity : AbsBaseActivity() {

    private val mThisAdapter: DateQuickAdapter = DateQuickAdapter(Calendar.getInstance(Locale.CHINA))
    private lateinit var mNextAdapter: DateQuickAdapter

    override fun initView() {
        val calendar = Calendar.getInstance(Locale.CHINA).clone() as Calendar
        // Calendar.add clamps the day of month, so on 31 January this lands on the last day of
        // February, which is still the intended month.
        calendar.add(Calendar.MONTH, 1)
        mNextAdapter = DateQuickAdapter(calendar)
        findViewById<MaxRecyclerView>(R.id.rvThisMonth).adapter = mThisAdapter
        // Seven columns hold one week per row, and the adapter's offset from DAY_OF_WEEK puts
        // Sunday in the first column.
        findViewById<MaxRecyclerView>(R.id.rvThisMonth).layoutManager = GridLayoutManager(this, 7)
        findViewById<MaxRecyclerView>(R.id.rvNextMonth).adapter = mNextAdapter
        findViewById<MaxRecyclerView>(R.id.rvNextMonth).layoutManager = GridLayoutManager(this, 7)
        findViewById<TextView>(R.id.thisTitle).text = mThisAdapter.getTitle()
        findViewById<TextView>(R.id.nextTitle).text = mNextAdapter.getTitle()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_date_picker_activity
    }

    inner class DateQuickAdapter(currentCalendar: Calendar) : BaseQuickAdapter<Date, BaseViewHolder>(R.layout.item_date_select_laytout), BaseQuickAdapter.OnItemClickListener {
        private val formatter = SimpleDateFormat("d", Locale.CHINA)
        private val formatMonth = SimpleDateFormat("MM", Locale.CHINA)
        /**
         * Only the two-digit month is kept, so visibility checks compare month numbers without the
         * year.
         */
        private var currentMonth = formatMonth.format(currentCalendar.time)
        /**
         * dayBegin and dayEnd bound today and split the cells into past days, today and later
         * days.
         */
        private var dayBegin: Date = DateHelper.startOfDay(Date())
        private var dayEnd: Date = DateHelper.endOfDay(Date())

        private val title:String

        init {
            title = SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(currentCalendar.time)
            val calendar = currentCalendar.clone() as Calendar
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // Example: if the month begins on a Wednesday, DAY_OF_WEEK is 4, so this steps back 3
            // days and the first 3 cells hold dates from the previous month.
            calendar.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - 1))//回到第一个空的位置

            val start = dayOfWeek - 1
            // A 30-day month that starts on a Wednesday gives 3 leading cells plus 30 days, so end
            // is 33.
            val end = start + currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            while (mData.size < end) {
                // Each Date keeps currentCalendar's time of day, so today's cell falls between
                // dayBegin and dayEnd.
                mData.add(calendar.time)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        override fun convert(helper: BaseViewHolder?, item: Date?) {
            convertDate(helper!!, item!!)
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View, position: Int) {
            val date = view.tag as Date
            // Dates before the start of today are ignored, so only today or a later day can be
            // returned.
            if (!date.before(dayBegin)) {
                val intent = Intent()
                intent.putExtra("key_picktime", date)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }

        protected fun convertDate(helper: BaseViewHolder, item: Date) {
            helper.setTextColor(R.id.tv_area, if (item.before(dayBegin)) DateHelper.pastDayColor() else DateHelper.dayColor())
            // A date inside today's bounds shows 今天 instead of its day number.
            if (item.compareTo(dayBegin) < 0 || item.compareTo(dayEnd) > 0)
                helper.setText(R.id.tv_area, formatter.format(item))
            else
                helper.setText(R.id.tv_area, "今天")
            // The tag lets onItemClick recover the Date from the tapped view.
            helper.itemView.tag = item
            // Leading cells belong to the previous month, so their month differs and they are
            // hidden.
            helper.itemView.visibility = if (currentMonth == formatMonth.format(item)) View.VISIBLE else View.GONE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // The adapter registers itself as its own click listener each time a holder is
            // created.
            setOnItemClickListener(this)
            return super.onCreateViewHolder(parent, viewType)
        }

        fun getTitle(): String {
            return title
        }

    }
}
