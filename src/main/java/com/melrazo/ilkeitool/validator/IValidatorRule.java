/*
 * Fluent builder for one field's rules: the as methods turn on type checks, the with methods set
 * limits, format and label, and pack returns to the content.
 */
package com.melrazo.ilkeitool.validator;

public interface IValidatorRule {
	public IValidatorRule isMandatory();
	public IValidatorRule asString();
	public IValidatorRule asDate();
	public IValidatorRule asInteger();
	public IValidatorRule asLong();
	public IValidatorRule asDouble();
	public IValidatorRule withMinLen(Integer len);
	public IValidatorRule withMaxLen(Integer len);
	public IValidatorRule withDateFormat(String format);
	public IValidatorRule withLabel(String label);
	public IValidationContent pack();

}
