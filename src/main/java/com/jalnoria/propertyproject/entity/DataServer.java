/*
 * Static builders of in-memory list data: sample Status items, a fixed grid of labelled icon
 * entries, label-value rows filled from caller strings, and fixed lists of multi-type entities.
 * Every method builds a new ArrayList on each call except addData, which appends into the list it
 * is given. No state is kept between calls beyond the constant strings. The label-value methods
 * fix both the row order and the labels, so callers pass only the values, by position.
 */
package com.jalnoria.propertyproject.entity;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.person.PersonStatus;

import java.util.ArrayList;
import java.util.List;

public class DataServer {

    /**
     * The private constructor limits the class to static use.
     */
    private DataServer() {
    }

    private static final String SAMPLE_AVATAR_LINK = "https://avatars.sample.example/u/1000001.png";

    /**
     * Builds size fresh Status items; a size of 0 or less skips the loop and returns an empty
     * list. The name ends with the index (index 3 gives "Alex3"), and every item shares the same
     * avatar and text.
     */
    public static List<Status> getSampleData(int size) {
        List<Status> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {

            Status status = new Status();
            status.setUserName("Alex" + i);
            status.setCreatedAt("04/05/" + i);
            // Even indexes are marked retweet and odd ones are not; for size 4 this gives true,
            // false, true, false.
            status.setRetweet(i % 2 == 0);
            status.setUserAvatar(SAMPLE_AVATAR_LINK);
            status.setText("BaseRecyclerViewAdpaterHelper " + "https://www.recyclerview.org");
            list.add(status);
        }
        return list;
    }

    /**
     * Appends size new Status items to the caller's list and returns that same list, so the
     * argument is mutated. A null list throws only when size is positive; with size 0 or less, no
     * add happens and null is returned.
     */
    public static List<Status> addData(List list, int size) {
        for (int i = 0; i < size; i++) {

            Status status = new Status();
            status.setUserName("Alex" + i);
            status.setCreatedAt("04/05/" + i);
            status.setRetweet(i % 2 == 0);
            status.setUserAvatar(SAMPLE_AVATAR_LINK);
            status.setText("Powerful and flexible RecyclerAdapter " + "https://code.sample.example/BaseRecyclerViewAdapterHelper");
            list.add(status);
        }
        return list;
    }

    /**
     * Two entries built as (true, text, false) each start a group: the first is followed by nine
     * Video entries and the second by six, giving 17 entries in this fixed order. Each Video pairs
     * a drawable id with a label.
     */
    public static List<MySection> getSampleData() {
        List<MySection> list = new ArrayList<>();
        list.add(new MySection(true, "智慧物管", false));
        list.add(new MySection(new Video(R.mipmap.zhuhucha, "住户查询")));
        list.add(new MySection(new Video(R.mipmap.fangke, "访客登记")));
        list.add(new MySection(new Video(R.mipmap.cheliang, "车辆查询")));
        list.add(new MySection(new Video(R.mipmap.shebei, "设备维保")));
        list.add(new MySection(new Video(R.mipmap.richang, "日常巡更")));
        list.add(new MySection(new Video(R.mipmap.shoufei, "收费管理")));
        list.add(new MySection(new Video(R.mipmap.gongdan, "工单管理")));
        list.add(new MySection(new Video(R.mipmap.daishoy, "代收抄表")));
        list.add(new MySection(new Video(R.mipmap.rizhi, "设备日志")));

        list.add(new MySection(true, "协同办公", false));
        list.add(new MySection(new Video(R.mipmap.daylog_icon, "日志")));
        list.add(new MySection(new Video(R.mipmap.shoubao, "周报")));
        list.add(new MySection(new Video(R.mipmap.shenpi, "审批")));
        list.add(new MySection(new Video(R.mipmap.hetong, "合同")));
        list.add(new MySection(new Video(R.mipmap.tousu, "投诉建议")));
        list.add(new MySection(new Video(R.mipmap.zuzhi, "组织结构")));
        return list;
    }

    /**
     * Returns three rows with fixed labels whose values are s, s1 and s2 in that order. The raw
     * ArrayList is returned as List<PersonStatus>; it holds only PersonStatus, so element reads
     * stay type-correct.
     */
    public static List<PersonStatus> getMyFragentData(String s, String s1, String s2) {
        List data = new ArrayList();
        data.add(new PersonStatus("排班管理", s));
        data.add(new PersonStatus("消息通知", s1));
        data.add(new PersonStatus("设置", s2));
        return data;
    }

    public static List<PersonStatus> getPersonData(String s1, String s2, String s3, String s4, String s5) {
        List data = new ArrayList();
        data.add(new PersonStatus("姓名", s1));
        data.add(new PersonStatus("性别", s2));
        data.add(new PersonStatus("职位", s3));
        data.add(new PersonStatus("项目处", s4));
        data.add(new PersonStatus("账号", s5));
        return data;
    }

    public static List<PersonStatus> getPasswordData(String s1, String s2, String s3) {
        List data = new ArrayList();
        data.add(new PersonStatus("原密码", s1));
        data.add(new PersonStatus("新密码", s2));
        data.add(new PersonStatus("确认密码", s3));
        return data;
    }

    public static List<PersonStatus> getResidentsData(String s1, String s2, String s3) {
        List data = new ArrayList();
        data.add(new PersonStatus("身份", s1));
        data.add(new PersonStatus("身份证号", s2));
        data.add(new PersonStatus("入住时间", s3));
        return data;
    }

    public static List<PersonStatus> getVisitorRegisterData(String s, String s1, String s2, String s3, String s4, String s5) {
        List data = new ArrayList();
        data.add(new PersonStatus("姓名", s));
        data.add(new PersonStatus("手机号", s1));
        data.add(new PersonStatus("车牌号", s2));
        data.add(new PersonStatus("性别", s3));
        data.add(new PersonStatus("来访人数", s4));
        data.add(new PersonStatus("来访目的", s5));
        return data;
    }

    /**
     * The second row's label is s1 with a fixed suffix. s5 and s6 go to both of the first two rows
     * through the four-argument constructor, s2 and s3 are those rows' values, and s4 fills the
     * third row.
     */
    public static List<PersonStatus> getFeedBackData(String s1, String s2, String s3, String s4, String s5, String s6) {
        List data = new ArrayList();
        data.add(new PersonStatus("小区", s2, s5, s6));
        data.add(new PersonStatus(s1 + "人", s3, s5, s6));
        data.add(new PersonStatus("提交时间", s4));
        return data;
    }

    /**
     * Here s3 is both the first row's value and the third argument of the second row, whose value
     * is s2 and whose fourth argument is s7. s5 and s6 fill the last two of the five rows.
     */
    public static List<PersonStatus> getFeedBackDataTwo(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        List data = new ArrayList();
        data.add(new PersonStatus("小区", s3));
        data.add(new PersonStatus(s1 + "人", s2, s3, s7));
        data.add(new PersonStatus("提交时间", s4));
        data.add(new PersonStatus("处理人", s5));
        data.add(new PersonStatus("处理时间", s6));
        return data;
    }

    public static List<PersonStatus> getEquipmentDetailData(String s, String s1, String s2, String s3, String s4, String s5,String s6) {
        List data = new ArrayList();
        data.add(new PersonStatus("设备名称", s));
        data.add(new PersonStatus("设备编号", s1));
        data.add(new PersonStatus("安装位置", s2));
        data.add(new PersonStatus("设备分类", s3));
        data.add(new PersonStatus("设备图片", s4));
        data.add(new PersonStatus("设备厂商", s5));
        data.add(new PersonStatus("设备型号", s6));
        return data;
    }

    private static final String SAMPLE_USER = "SampleUser";
    private static final String DEMO_USER = "DemoUser";

    /**
     * Twenty entries that alternate by index: even indexes get SAMPLE_USER and odd ones the avatar
     * link, so there are ten of each, starting at index 0.
     */
    public static List<String> getStrData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add((i % 2 == 0) ? SAMPLE_USER : "https://avatars.sample.example/u/1000001.png");
        }
        return list;
    }

    /**
     * The loop runs for i from 0 to 4 inclusive, so five passes of five items give 25 entries; i
     * itself is not used in the items.
     */
    public static List<MultipleItem> getMultipleItemData() {
        List<MultipleItem> list = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            list.add(new MultipleItem(2, 1));
            list.add(new MultipleItem(1, 3, SAMPLE_USER));
            list.add(new MultipleItem(3,4));
            list.add(new MultipleItem(3,2));
            list.add(new MultipleItem(3,2));
        }
        return list;
    }

    /**
     * The i <= 0 bound makes the loop run exactly once, giving two entities: 2 alone, then 1 with
     * DEMO_USER.
     */
    public static List<NormalMultipleEntity> getNormalMultipleEntities() {
        List<NormalMultipleEntity> list = new ArrayList<>();
        for (int i = 0; i <= 0; i++) {
            list.add(new NormalMultipleEntity(2));
            list.add(new NormalMultipleEntity(1, DEMO_USER));
        }
        return list;
    }

    /**
     * Same single pass: three entities, 4 alone, then 5 and 6 with DEMO_USER.
     */
    public static List<NormalMultipleEntity> getUserMultipleEntities() {
        List<NormalMultipleEntity> list = new ArrayList<>();
        for (int i = 0; i <= 0; i++) {
            list.add(new NormalMultipleEntity(4));
            list.add(new NormalMultipleEntity(5, DEMO_USER));
            list.add(new NormalMultipleEntity(6, DEMO_USER));
        }
        return list;
    }

    /**
     * A single pass gives two entities, 7 then 8.
     */
    public static List<NormalMultipleEntity> getPropertyMultipleEntities() {
        List<NormalMultipleEntity> list = new ArrayList<>();
        for (int i = 0; i <= 0; i++) {
            list.add(new NormalMultipleEntity(7));
            list.add(new NormalMultipleEntity(8, DEMO_USER));
        }
        return list;
    }

    /**
     * A single pass gives three entities: 9, then 10 and 11.
     */
    public static List<NormalMultipleEntity> getPayCostMultipleEntities() {
        List<NormalMultipleEntity> list = new ArrayList<>();
        for (int i = 0; i <= 0; i++) {
            list.add(new NormalMultipleEntity(9));
            list.add(new NormalMultipleEntity(10, DEMO_USER));
            list.add(new NormalMultipleEntity(11,DEMO_USER));
        }
        return list;
    }
}
