package com.almetix.file.vault;

import static org.junit.Assert.assertFalse;

import com.almetix.file.vault.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    @Test
    public void rightPinOpensDashboard() {
        AppFlow.registered("1234", "me@example.com");
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        assertFalse(dashboard.isFinishing());
    }
}
