package com.jalnoria.propertyproject.inspection;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.ui.inspection.DistributionActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.DistributionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.InspectionRoutes;
import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8: allocating an exception, handling it, rejecting and confirming the handling, the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InspectionAllocationTest {
    private static final String E1 = "【标题】二楼灭火器压力不足";

    /** Logs in and opens 异常分配; waits until its first tab shows the row of E1. */
    private static Activity allocation(String user, String password, String button) {
        Activity host = Patrol.open(Patrol.guard(user, password, button), "异常分配");
        assertTrue(host instanceof DistributionActivity);
        AppHost.idleUntil(() -> Patrol.tabTexts(host, 0).contains(E1));
        return host;
    }

    private static DistributionDetailActivity openE1(Activity host) {
        Patrol.clickRow(Patrol.tabView(host, 0), E1);
        return Patrol.<DistributionDetailActivity>follow(host).get();
    }

    /** As lisi, handles E1 with the text and a photo. */
    private static void handle(String text) throws Exception {
        Activity host = allocation("lisi", "654321", "日常巡更");
        assertTrue(Patrol.tabTexts(host, 0).contains("待处理"));
        DistributionDetailActivity detail = openE1(host);
        assertTrue(TestApp.texts(detail).containsAll(List.of("阳光花园", "二楼灭火器压力不足", "办理")));
        TestApp.type(detail, R.id.include_distribution_et, text);
        TestApp.click(((RecyclerView) detail.findViewById(R.id.layout_up_image_rv)).getChildAt(0));
        Patrol.takePhoto(detail);
        TestApp.click(detail.findViewById(R.id.activity_distribution_detail_deal));
        AppHost.idleUntil(detail::isFinishing);
        assertEquals("办理成功", TestApp.toast());
    }

    @Test
    public void allocateHandleRejectHandleAgainConfirmAndTheHistory() throws Exception {
        InspectionRoutes.Exce e1 = Patrol.stand().exception("E1");
        Activity host = allocation("zhangsan", "123456", "巡检管理");
        assertTrue(AppHost.texts(Patrol.inRow(Patrol.tabView(host, 0), E1, R.id.recycler_distribution_status)).contains("待分配"));
        Patrol.clickRow(Patrol.tabView(host, 0), E1);
        View staff = Patrol.popup();
        assertTrue(AppHost.texts(staff).containsAll(List.of("选择分配人员", "李四", "张三")));
        Patrol.clickRow(staff, "李四");
        AppHost.idleUntil(() -> !Patrol.tabTexts(host, 0).contains(E1));
        assertEquals("u2", e1.userId);
        assertEquals(1, e1.handleRes);
        assertEquals("u1", e1.allotUser);

        handle("已更换灭火器");
        assertEquals(2, e1.handleRes);
        assertTrue(e1.handlePicture.contains("/i/files/"));

        // zhangsan rejects: the switch off ("not solved") asks for the reason.
        DistributionDetailActivity check = openE1(allocation("zhangsan", "123456", "巡检管理"));
        assertTrue(TestApp.texts(check).containsAll(List.of("已更换灭火器", "是否解决")));
        TestApp.click(check.findViewById(R.id.include_distribution_deal_sb));
        TestApp.click(check.findViewById(R.id.include_distribution_deal_ok));
        assertEquals("请说明未解决的理由", TestApp.toast());
        TestApp.type(check, R.id.include_distribution_deal_et, "新灭火器未贴检验标签");
        TestApp.click(check.findViewById(R.id.include_distribution_deal_ok));
        AppHost.idleUntil(check::isFinishing);
        assertEquals("驳回成功", TestApp.toast());
        assertEquals(1, e1.handleRes);

        handle("已补贴检验标签");
        // zhangsan confirms (the switch left on: solved), then finds it in 我的异常 with its history.
        Activity again = allocation("zhangsan", "123456", "巡检管理");
        DistributionDetailActivity confirm = openE1(again);
        TestApp.click(confirm.findViewById(R.id.include_distribution_deal_ok));
        AppHost.idleUntil(confirm::isFinishing);
        assertEquals("确认成功", TestApp.toast());
        assertEquals(1, e1.comfirmRes);
        TestApp.click(Patrol.find(again.getWindow().getDecorView(), "我的异常"));
        AppHost.idleUntil(() -> Patrol.tabTexts(again, 1).contains(E1));
        assertTrue(AppHost.texts(Patrol.inRow(Patrol.tabView(again, 1), E1, R.id.recycler_distribution_status)).contains("已解决"));
        Patrol.clickRow(Patrol.tabView(again, 1), E1);
        DistributionDetailActivity history = Patrol.<DistributionDetailActivity>follow(again).get();
        List<String> steps = AppHost.texts(history.findViewById(R.id.include_distribution_deal_rv));
        assertEquals(steps.toString(), List.of("已解决", "办理人: 李四", "办理意见: 已补贴检验标签", "未解决", "驳回人: 张三",
                "驳回理由: 新灭火器未贴检验标签", "已处理", "办理人: 李四", "办理意见: 已更换灭火器", "待解决", "待处理人: 李四"),
                steps.stream().filter(t -> !t.contains("时间")).collect(java.util.stream.Collectors.toList()));
    }
}
