/*
 * Pairs one evaluation with its config and the display name of the evaluated object, as one row of
 * the list that EvaluateController.studentEvaluate puts on the model.
 */
package org.solvera.solutions.klxelearning.web.evaluate;

import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;

/**
 * web使用的评价的实体 包含原评价属性和评价机构的名称属性
 */
public class EvaluateOrgBean {

	//评价对象的名称属性
	private String orgName;
	
	//评价的属性
	private EvaluateBean evaluateBean;
	
	/**
	 * This is the config the evaluation was found under, and every row from that config shares the
	 * same instance.
	 */
	private EvaluateConfigBean configBean;
	
	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public EvaluateBean getEvaluateBean() {
		return evaluateBean;
	}

	public void setEvaluateBean(EvaluateBean evaluateBean) {
		this.evaluateBean = evaluateBean;
	}

	public EvaluateConfigBean getConfigBean() {
		return configBean;
	}

	public void setConfigBean(EvaluateConfigBean configBean) {
		this.configBean = configBean;
	}

}
