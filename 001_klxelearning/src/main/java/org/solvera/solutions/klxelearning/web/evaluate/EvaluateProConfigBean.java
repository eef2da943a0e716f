/*
 * Summarizes one evaluation config for a single evaluated object, as built by
 * EvaluateController.countEvaluateByOrg. It holds the config's id, name, code and
 * evaluateTotalScore copied from the config, together with the count, sum and truncated average of
 * that object's evaluations and a flag for whether the session user has evaluated it.
 */
package org.solvera.solutions.klxelearning.web.evaluate;

/**
 * 评价配置的计算平均等级后的配置的简要信息
 */
public class EvaluateProConfigBean {
	/**
	 * Number of evaluations found; it stays 0 when there are none.
	 */
	private int countEvaluateNum;
	
	/**
	 * totalScore divided by the evaluation count with integer truncation, or 0 when the total is
	 * 0.
	 */
	private Integer avgEvaluateScore;
	
	private String evaluateConfigId;

	private String evaluateName;

	private String evaluateCode;
	
	/**
	 * Sum of all evaluation scores, with a null score counted as 0.
	 */
	private Integer totalScore;
	
	private Integer evaluateTotalScore;
	
	/**
	 * 1 when the session user is among the evaluators, 2 otherwise.
	 */
	private Integer hasEvaluate;
	
	public int getCountEvaluateNum() {
		return countEvaluateNum;
	}

	public void setCountEvaluateNum(int countEvaluateNum) {
		this.countEvaluateNum = countEvaluateNum;
	}

	public Integer getAvgEvaluateScore() {
		return avgEvaluateScore;
	}

	public void setAvgEvaluateScore(Integer avgEvaluateScore) {
		this.avgEvaluateScore = avgEvaluateScore;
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

	public Integer getEvaluateTotalScore() {
		return evaluateTotalScore;
	}

	public void setEvaluateTotalScore(Integer evaluateTotalScore) {
		this.evaluateTotalScore = evaluateTotalScore;
	}

	public Integer getHasEvaluate() {
		return hasEvaluate;
	}

	public void setHasEvaluate(Integer hasEvaluate) {
		this.hasEvaluate = hasEvaluate;
	}

	public Integer getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(Integer totalScore) {
		this.totalScore = totalScore;
	}
	
}
