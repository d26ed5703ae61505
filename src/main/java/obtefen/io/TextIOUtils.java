/*
 * Runs the IOUtils queries as a console dialogue, printing each prompt to standard output and
 * reading each reply as a line from standard input. Questions are read through queryUserString;
 * the file, form and choice methods build their prompts and route through it, while alert reads a
 * line itself only to wait for Return. Numbers are parsed from the typed text, and the form asks
 * its questions one after another with no way to cancel.
 */
package obtefen.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class TextIOUtils extends IOUtils {

    /**
     * Created once per instance and shared by every method, so lines typed ahead stay buffered for
     * the next question.
     */
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

    public void alert(String prompt) {
        System.out.println(prompt);
        System.out.println("(press return) >");

        try {
            // The line's content is ignored and a read failure is swallowed, so alert returns
            // either way.
            in.readLine();
        } catch (IOException ioe) {
        }
    }

    /**
     * prev is shown in brackets as the default only when usePrev is true.
     */
    public String queryUserString(String prompt, String prev, boolean usePrev, int width) {

        System.out.println(prompt);

        try {
            if (usePrev) {
                System.out.print("\n[" + prev + "] > ");
                String answer = in.readLine();
                // An empty line keeps prev as the answer; at the end of input the caller gets null.
                if (answer != null && answer.equals("")) {
                    return prev;
                } else {
                    return answer;
                }

            } else {

                System.out.print("\n> ");
                return in.readLine();
            }

        } catch (IOException ioe) {

            // A read failure is reported and answered with null.
            System.out.println("Unable to proceed. " + ioe.toString());
            return null;
        }
    }

    public File queryUserLoadFile(String prompt) {
        // The one-argument query offers no default, so an empty line gives an empty name and no
        // file.
        String flname = queryUserString(prompt + "\nType filename.");
        if (flname.equals("")) {
            return null;
        } else {
            return new File(flname);
        }
    }

    public File queryUserSaveFile(String prompt, String def) {
        if (def == null || def.equals("")) {
            // Without a default the typed line is used as it is; with one, an empty reply keeps
            // def, so def "out.txt" followed by Return gives File("out.txt").
            return new File(queryUserString(prompt + "\nType filename."));
        } else {
            return new File(queryUserString(prompt + "\nType filename.", def));
        }
    }

    /**
     * Each question is asked in order and the form returns true, since the console offers no
     * cancel; an int or double reply that does not parse makes the constructor throw and stops the
     * form partway.
     */
    public boolean queryUserForm(String[] questions, Object[] answers, String[] dataTypes) {
        
        if (questions.length != answers.length || 
                questions.length != dataTypes.length)
            throw new ArrayIndexOutOfBoundsException(
                    "All parameters to queryUserForm must be of equal dimensions");
        
        for (int i = 0; i < questions.length; i++) {

            if (dataTypes[i].equals("String")) {

                answers[i] = queryUserString(questions[i]);

            } else if (dataTypes[i].equals("int")) {

                answers[i] = new Integer(queryUserString(questions[i]));

            } else if (dataTypes[i].equals("double")) {

                answers[i] = new Double(queryUserString(questions[i]));

            } else if (dataTypes[i].equals("SaveFile")) {
                // The one-argument save query from IOUtils passes "" as the default, so no name is
                // suggested.
                answers[i] = queryUserSaveFile(questions[i]);

            } else if (dataTypes[i].equals("LoadFile")) {
                answers[i] = queryUserLoadFile(questions[i]);

            } else {

                // Unknown types are not asked and get "n/a", replacing any value passed in.
                answers[i] = "n/a";
            }
        }
        return true;
    }
    
    public String queryUserChoose(String[] in, String prompt) {
        System.out.println(prompt);
        for (int i = 0; i < in.length; i++) {
            // Numbers are printed from 1, so three choices appear as 1) to 3).
            System.out.println(" " + (i + 1) + ") " + in[i]);
        }

        while (true) {
            String answer = queryUserString("\nEnter number of choice.");
            try {
                // Choices are shown from 1. Entering 2 gives index 1, the second entry. A number
                // out of range, or text that is no number, asks the user again.
                int which = new Integer(answer).intValue() - 1;
                return in[which];

            } catch (ArrayIndexOutOfBoundsException aioobe) {

                System.out.println("Enter a number between 1 and " + in.length + ".");
            } catch (NumberFormatException nfe) {
                // At the end of input there is no answer to ask again for.
                if (answer == null) throw nfe;
                System.out.println("Enter a number between 1 and " + in.length + ".");
            }
        }
    }
}
