package com.melrazo.ilkeitool.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class IlKeiValidatorTest {

	static class Form {
		String text;
		String number;
		Date date;

		Form(String text, String number) {
			this.text = text;
			this.number = number;
		}
	}

	private static IValidatorRule pick(Form f, String field) {
		return IlKeiValidator.builder().withPojo(f).pick(field);
	}

	private static ProcessResult validate(Form f) {
		return IlKeiValidator.builder().withPojo(f)
				.pick("text", "Teks").isMandatory().asString().withMaxLen(5).pack()
				.pick("number", "Angka").isMandatory().asInteger().pack()
				.validate();
	}

	@Test
	public void validatesPojo() {
		ProcessResult bad = validate(new Form("abc", "x"));
		assertFalse(bad.isResult());
		assertEquals("Angka harus integer", bad.getMessage());
		assertTrue(validate(new Form("abc", "7")).isResult());
	}

	@Test
	public void doubleRuleParsesAndBoundsValue() {
		Form f = new Form(null, "abc");
		assertEquals("number harus type double", pick(f, "number").isMandatory().asDouble().pack().validate().getMessage());
		f.number = "12.5";
		assertTrue(pick(f, "number").isMandatory().asDouble().pack().validate().isResult());
		assertFalse(pick(f, "number").asDouble().withMaxLen(10).pack().validate().isResult());
	}

	@Test
	public void dateRuleIgnoresDefaultLocale() {
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.ENGLISH);
		try {
			Form f = new Form(null, null);
			f.date = new Date(365L * 24 * 3600 * 1000);
			assertTrue(pick(f, "date").isMandatory().asDate().withDateFormat("dd MMMM yyyy").pack().validate().isResult());
		} finally {
			Locale.setDefault(old);
		}
	}
}
