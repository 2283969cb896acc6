/*
 * Checks how OrderStatusUtils.judgeStatus turns an order's status, refund status, student score
 * status and reward into a StatusType. Each assertion builds an order with only those four fields
 * set. One combination, status 24 with refund status 31, is expected to give null.
 */
package com.ixmerex.coach.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixmerex.coach.model.OrderListItem;
import com.ixmerex.coach.utils.OrderStatusUtils.StatusType;

import org.junit.Test;

public class OrderStatusUtilsTest {

    /**
     * Sets only the four fields that judgeStatus is checked against; every other field keeps its
     * default.
     */
    private static OrderListItem item(int status, int refundStatus, int studentStatus, int reward) {
        OrderListItem item = new OrderListItem();
        item.setStatus(status);
        item.setRefundStatus(refundStatus);
        item.setStudentScoreStatus(studentStatus);
        item.setReward(reward);
        return item;
    }

    @Test
    public void statusCodesMapToDisplayStates() {
        // The same status 24 gives three different results depending on the refund status: 0, 30
        // and 31.
        assertEquals(StatusType.WAIT_END_COURSE_WITH_REVOKE, OrderStatusUtils.judgeStatus(item(24, 0, 0, 0)));
        assertEquals(StatusType.WAIT_HANDLE, OrderStatusUtils.judgeStatus(item(24, 30, 0, 0)));
        assertNull(OrderStatusUtils.judgeStatus(item(24, 31, 0, 0)));
        assertEquals(StatusType.WAIT_END_COURSE, OrderStatusUtils.judgeStatus(item(25, 0, 0, 0)));
        assertEquals(StatusType.CANCELED, OrderStatusUtils.judgeStatus(item(26, 0, 0, 0)));
        assertEquals(StatusType.WAIT_COMMENT, OrderStatusUtils.judgeStatus(item(33, 0, 0, 0)));
        // A reward of 5 and a score status of 33 give the pay variant of the commented state.
        // Status 34 with score status 33 and no reward gives plain COMMENTED.
        assertEquals(StatusType.ALL_COMMENTED_WITH_PAY, OrderStatusUtils.judgeStatus(item(33, 0, 33, 5)));
        assertEquals(StatusType.WAIT_COMMENT_WITH_PAY, OrderStatusUtils.judgeStatus(item(34, 0, 34, 5)));
        assertEquals(StatusType.COMMENTED, OrderStatusUtils.judgeStatus(item(34, 0, 33, 0)));
    }
}
