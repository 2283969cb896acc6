package com.miteno.framework.utils;

public class ParseUtils {

	/**
	 * @Description: 将评价文字转成等级
	 * @param grade 好评，中评，差评
	 * @return int 好评 1，中评 2，差评 3，其他 0
	 */
	public static int parseGradeToInt(String grade) {
		int levelInt = 0;
		switch (grade) {
		case "差评":
			levelInt = 3;
			break;
		case "中评":
			levelInt = 2;
			break;
		case "好评":
			levelInt = 1;
			break;
		}
		return levelInt;

	}

	/**
	 * @Description: 将等级转成评价文字
	 * @param grade 1，2，3
	 * @return String 好评，中评，差评，其他为空字符串
	 */
	public static String parseGradeToString(int grade) {
		String levels = "";

		switch (grade) {
		case 3:
			levels = "差评";
			break;
		case 2:
			levels = "中评";
			break;
		case 1:
			levels = "好评";
			break;
		}

		return levels;

	}

	/**
	 * 确定等级
	 * 
	 * @param count 评分
	 * @return String 小于0差评，等于0中评，大于0好评
	 */
	public static String judgeGrade(float count) {
		String grades = "";
		if (count < 0) {
			grades = "差评";
		}
		if (count == 0) {
			grades = "中评";
		}
		if (count > 0) {
			grades = "好评";
		}
		return grades;
	}

	/**
	 * @Description: 去掉方括号后按逗号拆分图片地址
	 * @param photoAlbum 形如 [url1,url2] 的字符串
	 * @return String[] 图片地址
	 */
	public static String[] parseImgStr(String photoAlbum) {
		return photoAlbum.replace("[", "").replace("]", "").split(",");
	}
}
