package com.melrazo.ilkeitool.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IlKeiValidatorTest {

	static class Form {
		String text;
		String number;

		Form(String text, String number) {
			this.text = text;
			this.number = number;
		}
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
}
