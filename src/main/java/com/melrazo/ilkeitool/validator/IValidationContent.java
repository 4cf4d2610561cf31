/*
 * Contract for picking a field, with an optional label, and validating the target.
 */
package com.melrazo.ilkeitool.validator;

public interface IValidationContent {
	public IValidatorRule pick(String fieldName,String label);
	public IValidatorRule pick(String fieldName);
	public ProcessResult validate();
}
