package com.ixmerex.coach.model;

/**
 * 获取评论列表
 */

public class CommentListResponse extends BaseResponse {
}
