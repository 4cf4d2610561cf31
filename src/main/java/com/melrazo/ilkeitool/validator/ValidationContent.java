/*
 * Collects one rule per pick call and validates the rules in the order they were picked. The first
 * failing result is returned unchanged. A new passing result is built only when no rule fails,
 * which includes the case where no rule was picked.
 */
package com.melrazo.ilkeitool.validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the target object and its rules in pick order; validate stops at the first rule that
 * fails.
 */
public class ValidationContent implements IValidationContent {
	private ValidationDataSource dataSource;
	private Object targetObj;
	private List<ValidationRule> rules = new ArrayList<>();

	public ValidationContent(ValidationDataSource dataSource) {
		this.dataSource = dataSource;
	}

	public Object getTargetObj() {
		return targetObj;
	}

	public void setTargetObj(Object targetObj) {
		this.targetObj = targetObj;
	}

	@Override
	public IValidatorRule pick(String fieldName, String label) {
		// The rule gets this holder, which ties it to the holder's target object.
		ValidationRule rule = new ValidationRule(this, fieldName, label);
		rules.add(rule);
		return rule;
	}

	@Override
	public IValidatorRule pick(String fieldName) {
		ValidationRule rule = new ValidationRule(this, fieldName);
		rules.add(rule);
		return rule;
	}

	@Override
	public ProcessResult validate() {
		for (ValidationRule rule : rules) {
			ProcessResult pr = rule.validate();
			if (!pr.isResult()) {
				return pr;
			}
		}
		// The message of this passing result is never set, so it stays null.
		ProcessResult pr = new ProcessResult();
		pr.setResult(true);
		return pr;
	}
}
