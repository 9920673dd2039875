/*
 * Computes the mean of numbers given on the command line by writing a two-line R script and
 * running it with Rscript, then prints the exit status and how many lines the output file has. The
 * parser subclass declares its commands in setupCommandparams. Then main parses the arguments,
 * returns early if an error entry appears, joins the values into an R vector and passes the script
 * to RscriptIO.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import com.CommandLineParser;
import com.application.io.BasicFileUtils;
import com.application.io.RscriptIO;

/**
 * Example: writes the mean of the given numbers to a file through an R script.
 * Usage: MeanExample -numbers* 1 2 3 [-script* mean.R]; the mean goes to the script's name plus ".out".
 */
public class MeanExample extends CommandLineParser {

	public void setupCommandparams() {
		noParamsErrorMsg = "usage: MeanExample -numbers* 1 2 3 [-script* mean.R]";
		// Each entry is required flag, input count and error message, so -numbers* is required and
		// -script* optional.
		commands.put("-numbers*", Arrays.<Object>asList(true, 1, "-numbers* needs at least one number"));
		commands.put("-script*", Arrays.<Object>asList(false, 1, "-script* needs a file name"));
	}

	public static void main(String[] args) {
		MeanExample parser = new MeanExample();
		LinkedHashMap<String, Object> parameters = parser.getParameters(args);
		if (parameters.containsKey(ERROR)) {
			return;
		}
		// Without -script* the script is mean.R in the working directory, and the output is
		// mean.R.out.
		String script = parameters.containsKey("-script*") ? parser.getString("-script*", 0) : "mean.R";
		String output = script + ".out";
		int count = ((List<?>) parameters.get("-numbers*")).size();
		String values = "";
		for (int i = 0; i < count; i++) {
			// Values are joined with ", " so each becomes an element of c(...), for example 1 and
			// 2 give "1.0, 2.0".
			values += (i > 0 ? ", " : "") + parser.getDouble("-numbers*", i);
		}
		List<String> rScript = new ArrayList<String>();
		rScript.add("x <- c(" + values + ")");
		rScript.add("writeLines(c('mean', as.character(mean(x))), '" + output + "')");
		int status = RscriptIO.processRScript(rScript, script);
		// If the output file was never written, getNumLines gives -1.
		System.out.println("exit status: " + status + ", lines in " + output + ": " + BasicFileUtils.getNumLines(output));
	}
}
