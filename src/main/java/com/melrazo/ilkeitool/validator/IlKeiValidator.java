/*
 * Starts a validation chain: builder makes a new validator, and withPojo wraps the given object in
 * a new POJO-tagged ValidationContent and returns it for rule building.
 */
package com.melrazo.ilkeitool.validator;

public class IlKeiValidator implements IValidator {

	private static IlKeiValidator instance = null;
	private ValidationContent val = null;

	private IlKeiValidator() {

	}

	public static IlKeiValidator builder() {
		instance = new IlKeiValidator();
		return instance;
	}

	@Override
	public IValidationContent withPojo(Object obj) {
		val = new ValidationContent(ValidationDataSource.POJO);
		val.setTargetObj(obj);
		return val;
	}

}
