/*
 * Robolectric tests of how the app starts, of the language chooser and of the texts each language
 * gives. With no saved language the first screen is the asellanguage chooser, and host.drawing()
 * gives the main drawing screen instead. The chooser's OK writes lang=<code> to config.ini in the
 * app's files dir. The tests check the view fields of the screen modules and the static fields of
 * global and lang.
 */
package com.lanlavo.paintpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, the language chooser and the texts. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
	/**
	 * JUnit makes a new test instance for each test, so each test gets its own Host.
	 */
	private final Host host = new Host();

	/**
	 * Reads the whole config.ini from the files dir; Files.readString throws if no file was
	 * written.
	 */
	private String config() throws Exception {
		return Files.readString(new File(host.app.getFilesDir(), "config.ini").toPath());
	}

	@Test
	public void freshStartOpensChooserWithOkCentred() throws Exception {
		asellanguage chooser = (asellanguage) host.launch();
		int width = chooser._activity.getObject().getWidth();
		// Centred means the left edge sits at half the leftover width, with integer division: a
		// 480 px screen and a 200 px button need the left edge at 140.
		assertEquals((width - chooser._btnok.getWidth()) / 2, chooser._btnok.getLeft());
		assertEquals(2, chooser._lvlanguages.getObject().getCount());
	}

	@Test
	public void savedLanguageOpensDrawingScreen() throws Exception {
		main m = host.drawing();
		assertEquals(7, m._ptools.getObject().getChildCount()); // six tools and the underline
		// The canvas must start right below the tool bar and end exactly where the palette starts,
		// so the three panels stack with no gap.
		assertEquals(m._ptools.getHeight(), m._plienzo.getTop());
		assertEquals(m._ppaleta.getTop(), m._plienzo.getTop() + m._plienzo.getHeight());
		assertEquals(16, m._ppaleta.getObject().getChildCount());
		assertEquals(global._tool_lapiz, global._sel_tool);
		// The selection marker lines up with the second tool button, index 1, which the test
		// expects while the pencil is the selected tool.
		assertEquals(m._btntools[1].getLeft(), m._lblselected.getLeft());
		assertEquals("Nuevo dibujo", m._lbltitulo.getText());
	}

	@Test
	public void englishChosenIsSavedAndUsed() throws Exception {
		asellanguage chooser = (asellanguage) host.launch();
		// Clicking position 1 picks the second row, English going by the asserted texts, through
		// the ListView's item click listener.
		chooser._lvlanguages.getObject().performItemClick(null, 1, 1);
		main m = (main) host.click(chooser._btnok.getObject());
		assertTrue(config().contains("lang=en"));
		assertEquals("New picture", m._lbltitulo.getText());
		assertEquals("Brush size", m._lbrush_size.getText());
	}

	@Test
	public void okWithNothingChosenKeepsSpanish() throws Exception {
		// OK is pressed without picking any row.
		asellanguage chooser = (asellanguage) host.launch();
		main m = (main) host.click(chooser._btnok.getObject());
		assertTrue(config().contains("lang=es"));
		assertEquals("Tamaño del pincel", m._lbrush_size.getText());
	}

	@Test
	public void longPressOnShareOpensChooser() throws Exception {
		main m = host.drawing();
		// Index 5 is the sixth tool, the one SaveShareTest uses to share; here it gets a long
		// press instead of a click.
		m._btntools[5].getObject().performLongClick();
		Activity next = host.settle();
		assertTrue(next instanceof asellanguage);
		assertTrue(m.isFinishing());
	}

	@Test
	public void unknownCodeFallsBackToSpanish() throws Exception {
		host.config("en");
		host.launch();
		// The code is set straight through lang._set after the launch, so the Spanish fallback
		// must win even though config.ini held en.
		lang._set(null, "fr");
		assertEquals("¿Realmente quieres salir?", lang._dialogosalirtexto);
		// substring(1) drops the first character of the button text, so only the text after it is
		// compared.
		assertEquals(" Eliminar", lang._btndeletetext.getObject().toString().substring(1));
	}
}
