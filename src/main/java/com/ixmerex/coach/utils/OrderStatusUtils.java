/*
 * Translates an order item's status, refund status and student score status into a StatusType for
 * display. It also rewrites those codes locally when a revoke is requested or a comment is
 * submitted. The two writers set codes that judgeStatus reads back: turnRevokedOrder leads to
 * WAIT_HANDLE, and turnCommentedOrder leads to COMMENTED or COMMENTED_WITH_PAY. The status checks
 * run in the order 24, 34, 26, 33, 25, and each status value matches at most one branch.
 */
package com.ixmerex.coach.utils;

import com.ixmerex.coach.model.OrderListItem;

public class OrderStatusUtils {

    /**
     * Maps an item's status codes to a display state; item must not be null. Returns null for
     * unhandled statuses, and for status 24 with a refund status other than 0, 30 or 32. A
     * non-zero reward picks the _WITH_PAY variant.
     */
    public static StatusType judgeStatus(OrderListItem item) {
        int status = item.getStatus();
        int refundStatus = item.getRefundStatus();
        int studentStatus = item.getStudentScoreStatus();
        if (status == 24) {
            if (refundStatus == 0) {
                return StatusType.WAIT_END_COURSE_WITH_REVOKE;
            } else if (refundStatus == 30) {
                if (item.getApplicantId() == item.getUserId()) {
                    return StatusType.WAIT_HANDLE;
                } else {
                    return StatusType.WAIT_HANDLE;
                }
            } else if (refundStatus == 32) {
                return StatusType.WAIT_END_COURSE_WITH_REVOKE;
            }
        }
        // For status 34, a student score status of 34 means the order still awaits a comment, and
        // any other value counts as commented. For example, status 34 with score status 33 gives
        // COMMENTED.
        if (status == 34) {
            if (studentStatus == 34) {
                if (item.getReward() != 0) {
                    return StatusType.WAIT_COMMENT_WITH_PAY;
                }
                return StatusType.WAIT_COMMENT;
            } else {
                if (item.getReward() != 0) {
                    return StatusType.COMMENTED_WITH_PAY;
                }
                return StatusType.COMMENTED;
            }
        }
        // 判断撤单
        if (status == 26) {
            if (item.getPayTime() == 0) {
                return StatusType.CANCELED;
            }
            return StatusType.CANCELED;
        }
        // For status 33 the roles flip: a student score status of 33 means ALL_COMMENTED, and any
        // other value means WAIT_COMMENT.
        if (status == 33) {
            if (studentStatus == 33) {
                if (item.getReward() != 0) {
                    return StatusType.ALL_COMMENTED_WITH_PAY;
                }
                return StatusType.ALL_COMMENTED;
            } else {
                if (item.getReward() != 0) {
                    return StatusType.WAIT_COMMENT_WITH_PAY;
                }
                return StatusType.WAIT_COMMENT;
            }
        }
        if (status == 25) {
            return StatusType.WAIT_END_COURSE;
        }


        return null;
    }

    /**
     * 提出撤单时，将订单标记为撤单申请中，申请人为当前订单用户
     */
    public static OrderListItem turnRevokedOrder(OrderListItem item) {
        // Mutates and returns the same item. judgeStatus then reads status 24 with refund status
        // 30 and returns WAIT_HANDLE.
        item.setStatus(24);
        item.setRefundStatus(30);
        item.setApplicantId(item.getUserId());
        return item;
    }

    /**
     * 提交评论的方法
     */
    public static OrderListItem turnCommentedOrder(OrderListItem item) {
        // Mutates and returns the same item with status 34 and score status 33. judgeStatus maps
        // that to COMMENTED, or to COMMENTED_WITH_PAY when the reward is non-zero.
        item.setStatus(34);
        item.setStudentScoreStatus(33);
        return item;
    }

    /**
     * judgeStatus returns every one of these constants for some combination of codes.
     */
    public enum StatusType {
        WAIT_HANDLE,
        WAIT_END_COURSE,
        WAIT_END_COURSE_WITH_REVOKE,
        WAIT_COMMENT,
        WAIT_COMMENT_WITH_PAY,
        COMMENTED,
        COMMENTED_WITH_PAY,
        CANCELED,
        ALL_COMMENTED,
        ALL_COMMENTED_WITH_PAY
    }
}
