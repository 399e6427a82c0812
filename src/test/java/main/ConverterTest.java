/*
 * Tests Converter.main by writing temporary input files of 4020 "word value" lines and checking
 * either the converted output file or the messages printed to standard error. errorsOfReading
 * swaps System.err for a buffer around the call and restores it afterwards. The expected output
 * interleaves each file's lines into 201 cases of 20 values plus two outputs.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConverterTest {
	
	/**
	 * Gives each test a fresh directory, so files from one test never reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	// 4020 "word value" lines, line i holding the value first + i
	private List<String> simulation(int first){
		List<String> lines = new ArrayList<String>();
		for(int i = 0; i < 4020; i++)
			lines.add("w " + (first + i));
		return lines;
	}
	
	private String write(List<String> lines) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), lines);
		return f.getPath();
	}
	
	// Runs main on the lambda lines given, checks that it writes no output, and returns what it printed as errors
	private String errorsOfReading(List<String> lambda) throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush sends each printed message into the buffer before it is read.
		System.setErr(new PrintStream(buffer, true));
		File output = new File(tmp.getRoot(), "output.txt");
		try {
			Converter.main(new String[] { write(lambda), write(simulation(0)), output.getPath() });
		} finally {
			System.setErr(err);
		}
		assertFalse(output.exists());
		return buffer.toString();
	}
	
	@Test
	public void malformedLambdaFileIsReported() throws Exception {
		List<String> lines = simulation(0);
		// The steps reuse one list, so each edit builds on the previous one.
		lines.set(5, "");
		assertTrue(errorsOfReading(lines).contains("Fallo por linea vacia en 5"));
		lines.set(5, "w");
		assertTrue(errorsOfReading(lines).contains("Fallo al leer la linea 5"));
		lines.set(5, "w 5");
		// Leaves 4019 lines, one short of the 4020 the reader expects.
		lines.remove(4019);
		assertTrue(errorsOfReading(lines).contains("NullPointerException"));
		lines.add("w 4019");
		lines.add("");
		assertTrue(errorsOfReading(lines).contains("Parece que al fichero le quedan mas lineas"));
	}

	// The line of case c read from a file whose line i holds first + i: lines c, c + 201, ... c + 3819
	private String caseLine(int first, int c, String outputs){
		String line = "";
		for(int a = 0; a < 20; a++)
			line += (double) (first + c + 201 * a) + " ";
		return line + outputs;
	}
	
	@Test
	public void mainConvertsTheFilesGivenAsArguments() throws Exception {
		File output = new File(tmp.getRoot(), "output.txt");
		Converter.main(new String[] { write(simulation(0)), write(simulation(10000)), output.getPath() });
		List<String> lines = Files.readAllLines(output.toPath());
		// 402 cases, 201 from each input file.
		assertEquals(402, lines.size());
		assertEquals(caseLine(0, 0, "0.0 1.0"), lines.get(0));
		assertEquals(caseLine(0, 2, "0.0 1.0"), lines.get(2));
		assertEquals(caseLine(10000, 0, "1.0 0.0"), lines.get(201));
	}

}
