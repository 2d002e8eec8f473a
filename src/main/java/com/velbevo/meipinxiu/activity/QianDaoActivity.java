/*
 * Shows the user's sign-in calendar and points total, a toggle icon for the server-side sign-in
 * notice setting, and a button that opens the rules web page. initAllMembersView binds the views,
 * wires the click and calendar listeners, then starts getNotice and getSignCalendar; each result
 * arrives in a SubscriberRes onSuccess callback that updates the views. isOpen is written only by
 * getNotice and read by onClick, so a tap on the icon sends the opposite of the last fetched
 * state. editSignNotice re-runs getNotice on success, so the icon and flag always come from the
 * server's answer.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.NoticeBean;
import com.velbevo.meipinxiu.beans.QianDaoBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.QianDaoPresenter;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:  签到页
 */
public class QianDaoActivity extends ToolBarActivity<QianDaoPresenter> implements StateView, CalendarView.OnCalendarMultiSelectListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarInterceptListener, View.OnClickListener {
    CalendarView mCalendarView;
    TextView tvContent;
    TextView tvNum;

    ImageView ivTixing;

    public Date start;
    public Date end;

    /**
     * Mirrors the last fetched signNotice: false for 0, true for any other value. It stays false
     * until getNotice first succeeds, so a tap before then sends 1.
     */
    public boolean isOpen;

    @Override
    public QianDaoPresenter createPresenter() {
        return new QianDaoPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qiandao;
    }

    @Override
    protected String provideTitle() {
        return "签到";
    }

    @Override
    protected String provideButton() {
        return "规则";
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvContent = findViewById(R.id.tv_content);
        tvNum = findViewById(R.id.tv_num);
        ivTixing = findViewById(R.id.iv_tixing);

        findViewById(R.id.tv_edit).setOnClickListener(this);
        ivTixing.setOnClickListener(this);
        mCalendarView = findViewById(R.id.calendarView);
        // The getNotice callback writes to ivTixing, so this call has to stay after ivTixing is
        // bound above.
        getNotice();



        mCalendarView.setOnCalendarMultiSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setClickable(false);

        // The callback of this request calls setSchemeDate on mCalendarView, so it must run after
        // the view is looked up.
        getSignCalendar();

    }

    private void initCalendarView() {
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();

        Map<String, Calendar> map = new HashMap<>();
        Map<String, Calendar> map1 = new HashMap<>();
        // The map key is the toString of one Calendar and the value is a second Calendar built
        // from the same arguments.
        map.put(getSchemeCalendar(year, month, 3, 0xFF40db25, "假").toString(),
                getSchemeCalendar(year, month, 3, 0xFF40db25, "假"));
        map.put(getSchemeCalendar(year, month, 6, 0xFFe69138, "事").toString(),
                getSchemeCalendar(year, month, 6, 0xFFe69138, "事"));
        map.put(getSchemeCalendar(year, month, 9, 0xFFdf1356, "议").toString(),
                getSchemeCalendar(year, month, 9, 0xffdf1356, "议"));
        map.put(getSchemeCalendar(year, month, 13, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(year, month, 13, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(year, month, 14, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(year, month, 14, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(year, month, 15, 0xFFaacc44, "假").toString(),
                getSchemeCalendar(year, month, 15, 0xFFaacc44, "假"));
        map.put(getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 25, 0xFF13acf0, "假").toString(),
                getSchemeCalendar(year, month, 25, 0xFF13acf0, "假"));
        map.put(getSchemeCalendar(year, month, 27, 0xFF13acf0, "多").toString(),
                getSchemeCalendar(year, month, 27, 0xFF13acf0, "多"));


        map1.put(getSchemeCalendar(year, month, 7, 0xFF13acf0, "多").toString(),
                getSchemeCalendar(year, month, 7, 0xFF13acf0, "多"));
        map1.put(getSchemeCalendar(year, month, 15, 0xFF13acf0, "多").toString(),
                getSchemeCalendar(year, month, 15, 0xFF13acf0, "多"));
        map1.put(getSchemeCalendar(year, month, 24, 0xFF13acf0, "多").toString(),
                getSchemeCalendar(year, month, 24, 0xFF13acf0, "多"));
        mCalendarView.setSchemeDate(map, map1);
    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }

    /**
     * @param year  年
     * @param month 月
     * @param day   日
     * @param color 颜色
     * @param text  传递的信息
     * @return 返回标记背景颜色，相应的文字和颜色
     */
    public Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        // Whatever the arguments, every returned Calendar also carries three extra schemes: an
        // empty Scheme, then two with the fixed color 0xFF008800 and fixed texts.
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {

    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onYearChange(int year) {
    }


    @Override
    public void onMonthChange(int year, int month) {

    }


    @Override
    public void onClick(View v) {
        // For iv_tixing the value sent is the inverse of isOpen: 0 when currently open, 1 when
        // closed. For tv_edit the integer extras type and from are passed unchanged to
        // WebUrlActivity, together with a title.
        switch (v.getId()) {
            case R.id.iv_tixing:
                if (isOpen) {
                    editSignNotice(0);
                } else {
                    editSignNotice(1);
                }
                break;
            case R.id.tv_edit:
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type", 2).putExtra("from", 19).putExtra("title", "签到规则"));
                break;
        }
    }

    public void getSignCalendar() {
        // Requests the sign-in data with an empty parameter map. The views change only in
        // onSuccess.
        new SubscriberRes<QianDaoBean>(Net.getService().getSignCalendar(new HashMap())) {
            @Override
            public void onSuccess(QianDaoBean bean) {
                // Appending "" turns the int into a String. setText(int) would instead treat the
                // number as a resource id.
                tvNum.setText(bean.getPoints() + "");
                Map<String, Calendar> map = new HashMap<>();
                Map<String, Calendar> map1 = new HashMap<>();
                // Each entry's dayString is split by TimeUtil.getYMD into a list read as year,
                // month and day at indices 0, 1 and 2. An entry with flag 1 is marked in map with
                // a fixed color and text. An entry with nonzero points is marked in map1 with the
                // points as its text, so a day worth 5 points shows "5". One day can land in both
                // maps. An empty list leaves both maps empty.
                for (int i = 0; i < bean.getList().size(); i++) {
                    ArrayList<Integer> temp = TimeUtil.getYMD(bean.getList().get(i).getDayString());
                    if (bean.getList().get(i).getFlag() == 1) {
                        map.put(getSchemeCalendar(temp.get(0), temp.get(1), temp.get(2), 0xFFaacc44, "假").toString(),
                                getSchemeCalendar(temp.get(0), temp.get(1), temp.get(2), 0xFFaacc44, "假"));
                    }
                    if (bean.getList().get(i).getPoints() != 0) {
                        ArrayList<Integer> temp1 = TimeUtil.getYMD(bean.getList().get(i).getDayString());
                        map1.put(getSchemeCalendar(temp1.get(0), temp1.get(1), temp1.get(2), 0xFF13acf0, bean.getList().get(i).getPoints() + "").toString(),
                                getSchemeCalendar(temp1.get(0), temp1.get(1), temp1.get(2), 0xFF13acf0, bean.getList().get(i).getPoints() + ""));
                    }
                }
                // Both maps are passed in a single call, only after the whole list has been
                // processed.
                mCalendarView.setSchemeDate(map, map1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void editSignNotice(int signNotice) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("signNotice", signNotice);
        // The single signNotice value is wrapped by HttpUtils.getMap before sending.
        new SubscriberRes<String>(Net.getService().editSignNotice(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // Rather than flipping isOpen locally, the notice state is fetched again, so the
                // icon follows what the server stored. The shown code does nothing when the
                // request does not succeed.
                getNotice();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void getNotice() {
        new SubscriberRes<NoticeBean>(Net.getService().getNotice(new HashMap())) {
            @Override
            public void onSuccess(NoticeBean bean) {

                // Only 0 counts as off. Any other value, not just 1, shows the on image and sets
                // isOpen.
                if (bean.getSignNotice() == 0) {
                    isOpen = false;
                    ivTixing.setImageResource(R.mipmap.off);
                } else {
                    isOpen = true;
                    ivTixing.setImageResource(R.mipmap.on);
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
