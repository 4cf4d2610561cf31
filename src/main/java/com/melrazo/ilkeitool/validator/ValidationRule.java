/*
 * Holds and applies the checks for one property of a target object. validate reads the property
 * from the content's target through jodd's BeanUtilBean and turns it into text. check then runs
 * each enabled check and records the first failure as a message. The result flag starts false and
 * becomes true only when no check fails. Messages are Indonesian when lang is id, otherwise
 * English.
 */
package com.melrazo.ilkeitool.validator;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import jodd.bean.BeanUtilBean;

/**
 * One field's checks; the value is read as a string and tested in order: mandatory, string length,
 * integer, long, double, date.
 */
public class ValidationRule implements IValidatorRule {

	/**
	 * The owning content; it supplies the target object and is what pack hands back.
	 */
	private ValidationContent content;
	private String fieldName = null;
	private String fieldLabel = "";
	/**
	 * Type flags can be combined; check runs each one that is set, so one field can be tested as
	 * both integer and long.
	 */
	private boolean isMandatory = false;
	private boolean isString = false;
	private boolean isInteger = false;
	private boolean isLong = false;
	private boolean isDate = false;
	private boolean isDouble = false;

	// -987654321 marks a limit that was not set
	private int min = -987654321;
	/**
	 * The same limits act as length bounds for strings and as value bounds for the integer, long
	 * and double checks.
	 */
	private int max = -987654321;
	/**
	 * Used both to format a Date property in validatePojo and to parse that text back in check.
	 */
	private String dateFormat = "yyyy-MM-dd";
	/**
	 * Nothing in this class changes lang, so validate always gives the Indonesian messages.
	 */
	private String lang = "id";
	private BeanUtilBean bb;

	public ValidationRule(ValidationContent content, String name, String label) {
		this.content = content;
		this.fieldName = name;
		this.fieldLabel = label;
		this.bb = new BeanUtilBean();
	}

	public ValidationRule(ValidationContent content, String name) {
		this.content = content;
		this.fieldName = name;
		// Without a label, messages name the field by its property name.
		this.fieldLabel = name;
		this.bb = new BeanUtilBean();
	}

	@Override
	public IValidatorRule isMandatory() {
		this.isMandatory = true;
		return this;
	}

	@Override
	public IValidatorRule asString() {
		this.isString = true;
		return this;
	}

	@Override
	public IValidationContent pack() {

		return this.content;
	}

	@Override
	public IValidatorRule asDate() {
		this.isDate = true;
		return this;
	}

	@Override
	public IValidatorRule asInteger() {
		this.isInteger = true;
		return this;
	}

	@Override
	public IValidatorRule asLong() {
		this.isLong = true;
		return this;
	}

	@Override
	public IValidatorRule asDouble() {
		this.isDouble = true;
		return this;
	}

	@Override
	public IValidatorRule withMinLen(Integer len) {
		// Passing -987654321 equals the marker and so leaves the limit unset; a null Integer
		// throws on unboxing.
		this.min = len;
		return this;
	}

	@Override
	public IValidatorRule withMaxLen(Integer len) {
		this.max = len;
		return this;
	}

	@Override
	public IValidatorRule withDateFormat(String format) {

		this.dateFormat = format;
		return this;
	}

	@Override
	public IValidatorRule withLabel(String label) {
		this.fieldLabel = label;
		return this;
	}

	public ProcessResult validate() {
		// Validates only this rule's field against the content's current target.
		return validatePojo(this.lang);
	}

	private ProcessResult check(ProcessResult pr, String field, String lang) {
		// A value that is given must parse even when the rule is not mandatory; a mandatory rule
		// without one has already failed, so the parse catches below test only hasValue.
		boolean hasValue = field != null && !field.equals("");
		if (isMandatory) {
			if (!hasValue) {
				if (lang.equals("id")) {
					pr.setMessage(this.fieldLabel + " harus diisi");
				} else {
					pr.setMessage(this.fieldLabel + " is mandatory");
				}
				return pr;
			}
		}
		// A null value skips the length tests, but an empty string has length 0, so with min 3 an
		// optional empty value fails as 0 < 3.
		if (this.isString && field != null) {
			if (this.min != -987654321) {
				if (field.length() < this.min) {
					if (lang.equals("id")) {
						pr.setMessage(this.fieldLabel + " panjang minimum adalah " + this.min);
					} else {
						pr.setMessage(this.fieldLabel + " length minimum is " + this.min);
					}

					return pr;
				}
			}
			if (this.max != -987654321) {
				if (field.length() > this.max) {
					if (lang.equals("id")) {
						pr.setMessage(this.fieldLabel + " panjang maksimum adalah " + this.max);
					} else {
						pr.setMessage(this.fieldLabel + " length maximun is " + this.max);
					}

					return pr;
				}
			}
		}
		if (this.isInteger) {
			try {
				// Bounds compare the parsed number, not its length: with min 10, "5" fails because
				// 5 < 10.
				int value = Integer.parseInt(field);
				if (this.min != -987654321) {
					if (value < this.min) {
						if (lang.equals("id")) {
							pr.setMessage(this.fieldLabel + " panjang minimum adalah " + this.min);
						} else {
							pr.setMessage(this.fieldLabel + " length minimum is " + this.min);
						}

						return pr;
					}
				}
				if (this.max != -987654321) {
					if (value > this.max) {
						if (lang.equals("id")) {
							pr.setMessage(this.fieldLabel + " panjang maksimum adalah " + this.max);
						} else {
							pr.setMessage(this.fieldLabel + " length maximun is " + this.max);
						}

						return pr;
					}

				}
			} catch (Exception e) {
				// "12a" is non-empty and fails here with the integer message, while an empty
				// optional value moves on to the next check.
				if (hasValue) {
					if (lang.equals("id")) {
						pr.setMessage(this.fieldLabel + " harus integer");
					} else {
						pr.setMessage(this.fieldLabel + " must an integer");
					}

					return pr;
				}
			}
		}
		if (this.isLong) {
			try {
				// Long parsing accepts values beyond int range, such as "3000000000", which the
				// integer check would reject; the int limits widen to long for the comparison.
				long value = Long.parseLong(field);
				if (this.min != -987654321) {
					if (value < this.min) {
						if (lang.equals("id")) {
							pr.setMessage(this.fieldLabel + " panjang minimum adalah " + this.min);
						} else {
							pr.setMessage(this.fieldLabel + " length minimum is " + this.min);
						}

						return pr;
					}
				}
				if (this.max != -987654321) {
					if (value > this.max) {
						if (lang.equals("id")) {
							pr.setMessage(this.fieldLabel + " panjang maksimum adalah " + this.max);
						} else {
							pr.setMessage(this.fieldLabel + " length maximun is " + this.max);
						}

						return pr;
					}
				}
			} catch (Exception e) {
				if (hasValue) {
					if (lang.equals("id")) {
						pr.setMessage(this.fieldLabel + " harus type long");
					} else {
						pr.setMessage(this.fieldLabel + " must a long");
					}
					return pr;
				}
			}
		}
		if (this.isDouble) {
			try {
				// Decimals are compared with the int limits: with max 7, "7.5" fails as 7.5 > 7.
				double value = Double.parseDouble(field);
				if (this.min != -987654321) {
					if (value < this.min) {
						if (lang.equals("id")) {
							pr.setMessage(this.fieldLabel + " panjang minimum adalah " + this.min);
						} else {
							pr.setMessage(this.fieldLabel + " length minimum is " + this.min);
						}

						return pr;
					}
				}
				if (this.max != -987654321) {
					if (value > this.max) {
						if (lang.equals("id")) {
							pr.setMessage(this.fieldLabel + " panjang maksimum adalah " + this.max);
						} else {
							pr.setMessage(this.fieldLabel + " length maximun is " + this.max);
						}

						return pr;
					}
				}
			} catch (Exception e) {
				if (hasValue) {
					if (lang.equals("id")) {
						pr.setMessage(this.fieldLabel + " harus type double");
					} else {
						pr.setMessage(this.fieldLabel + " must a double");
					}
					return pr;
				}
			}
		}
		if (this.isDate) {
			try {
				// Parsing uses the Indonesian locale, the same one that validatePojo formats with.
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern(this.dateFormat, new Locale("id", "ID"));
				// The whole text must match dateFormat; a non-empty value such as "abc" throws and
				// gives the date message.
				LocalDate date = LocalDate.parse(field, formatter);
				if (date == null) {
					if (lang.equals("id")) {
						pr.setMessage(this.fieldLabel + " harus tanggal");
					} else {
						pr.setMessage(this.fieldLabel + " must a date");
					}
					return pr;
				}
			} catch (Exception e) {
				if (hasValue) {
					if (lang.equals("id")) {
						pr.setMessage(this.fieldLabel + " harus tanggal");
					} else {
						pr.setMessage(this.fieldLabel + " must a date");
					}
					return pr;
				}
			}
		}

		// Reached only when no check returned early, so this is the only place the result becomes
		// true.
		pr.setResult(true);
		return pr;
	}

	private ProcessResult validatePojo(String lang) {
		ProcessResult pr = new ProcessResult();
		// Starts as failed so that every early return in check reports failure.
		pr.setResult(false);
		Object obj = this.content.getTargetObj();
		String field = null;
		if (this.isDate) {
			// Date rules read the property as a java.util.Date and write it out with the same
			// pattern that check parses with; a null Date gives null text.
			Date dt = (Date) BeanUtilBean.declared.getProperty(obj, this.fieldName);
			SimpleDateFormat sdf = new SimpleDateFormat(this.dateFormat, new Locale("id", "ID"));
			field = dt == null ? null : sdf.format(dt);
		} else {
			Object value = null;
			try {
				// A missing or unreadable property is printed and leaves the value null, which
				// fails a mandatory rule but passes an optional one.
				value = BeanUtilBean.declared.getProperty(obj, this.fieldName);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (value != null) {
				// Other types are checked through toString, so an Integer 42 is tested as "42".
				field = value.toString();
			}
		}

		return check(pr, field, lang);
	}

}
