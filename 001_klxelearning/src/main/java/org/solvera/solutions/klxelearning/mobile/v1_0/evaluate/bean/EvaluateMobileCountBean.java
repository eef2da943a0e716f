package org.solvera.solutions.klxelearning.mobile.v1_0.evaluate.bean;

/**
 * Carries a per-configuration evaluation summary built by EvaluateController. It copies the
 * configuration's id, name, code and total score, and adds the number of evaluations, the summed
 * and average scores, and a flag for whether the session user may still submit.
 */
public class EvaluateMobileCountBean {

	/**
	 * 统计的评论条数
	 */
	private int countEvaluateNum;
	/**
	 * 评论的评分（平均分）
	 */
	private Integer score;

	/**
	 * 评价配置id
	 */
	private String evaluateConfigId;
	/**
	 * 评价配置名称
	 */
	private String evaluateName;
	/**
	 * 评价配置code
	 */
	private String evaluateCode;
	/**
	 * 总分
	 */
	private Integer totalConfigScore;
	/**
	 * 总分
	 */
	private Integer totalScore;
	/**
	 * 当前用户是否可提交评价  1为否 2为是
	 */
	private Integer hasEvaluate;
	

	/**
	 * This is a primitive, so it stays 0 for a configuration without evaluations, since the
	 * controller sets it only for a non-empty list.
	 */
	public int getCountEvaluateNum() {
		return countEvaluateNum;
	}

	public void setCountEvaluateNum(int countEvaluateNum) {
		this.countEvaluateNum = countEvaluateNum;
	}

	public String getEvaluateConfigId() {
		return evaluateConfigId;
	}

	public void setEvaluateConfigId(String evaluateConfigId) {
		this.evaluateConfigId = evaluateConfigId;
	}

	public String getEvaluateName() {
		return evaluateName;
	}

	public void setEvaluateName(String evaluateName) {
		this.evaluateName = evaluateName;
	}

	public String getEvaluateCode() {
		return evaluateCode;
	}

	public void setEvaluateCode(String evaluateCode) {
		this.evaluateCode = evaluateCode;
	}

	/**
	 * The controller first sets this to 0 and then overwrites it with the sum of the evaluation
	 * scores, where null scores count as 0.
	 */
	public Integer getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(Integer totalScore) {
		this.totalScore = totalScore;
	}

	/**
	 * Holds 2 by default and 1 after the controller finds an evaluation by the session user.
	 */
	public Integer getHasEvaluate() {
		return hasEvaluate;
	}

	public void setHasEvaluate(Integer hasEvaluate) {
		this.hasEvaluate = hasEvaluate;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public Integer getTotalConfigScore() {
		return totalConfigScore;
	}

	public void setTotalConfigScore(Integer totalConfigScore) {
		this.totalConfigScore = totalConfigScore;
	}
}
