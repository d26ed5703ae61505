/*
 * Shows the user modal AWT dialogs, owned by the frame given at construction, for the queries
 * IOUtils declares: a line of text, a file to load or save, an alert, a choice from a list and a
 * form of several fields. Each dialog method builds its components and calls show(), which blocks
 * until a button handler hides and disposes the dialog. The method then reads the answer from a
 * component, or from a one-element array that the handler filled. In the form, the file fields use
 * the two inner listeners, which call the file dialog methods and store the chosen File straight
 * into the caller's answers array.
 */
package obtefen.io;

import obtefen.awt.Space;
import obtefen.awt.TitlePageLayout;
import obtefen.awt.WrappedLabel;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/** This class contains generic GUI implementation of the IOUtils
  * abstraction for dialog interaction with the user.
  *
  * It is purely in the GUI domain.
  *
  */
public class GUIIOUtils extends IOUtils {

  /**
   * One font shared by every prompt label and by the choice list.
   */
  final static transient Font listFont = new Font("Serif", Font.PLAIN, 14);

  /**
   * Parent of every dialog this object opens; the constructor sets it.
   */
  transient Frame owner = null;

  public GUIIOUtils(Frame r) {
    owner = r;
  }

  /**
   * Returns the field's text as it stands when Ok closes the dialog; prev is prefilled only when
   * usePrev is true, and width sets the field's column count.
   */
  public String queryUserString(String prompt, String prev, boolean usePrev, int width) {
    // generic query user by GUI
    final Dialog queryDlog = new Dialog(owner, "Query", true);

    queryDlog.setLayout(new TitlePageLayout());

    WrappedLabel promptLabel = new WrappedLabel(prompt, 200, listFont);
    queryDlog.add(promptLabel);
    queryDlog.add(new Space(150, 30));

    TextField tf = new TextField(width);
    if (usePrev)
      tf.setText(prev);
    queryDlog.add(tf);

    queryDlog.add(new Space(150, 15));

    // setup the buttons
    Button ok = new Button("Ok");
    // Hiding the modal dialog is what lets show() below return; dispose then frees its window
    // resources.
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        queryDlog.setVisible(false);
        queryDlog.hide();
        queryDlog.dispose();
      }
    });

    queryDlog.add(ok);

    // execute
    queryDlog.pack();
    queryDlog.show();
    // There is no cancel button here, so the result is whatever text the field holds, possibly
    // empty.
    return tf.getText();
  }

  public final File queryUserLoadFile(String prompt) {

    FileDialog fd = new FileDialog(owner, prompt, FileDialog.LOAD);
    fd.show();
    // no file is returned when the dialog was cancelled
    if (fd.getFile() == null)
      return null;
    // The dialog reports the directory and the name separately; joining them gives the full path.
    return new File(fd.getDirectory(), fd.getFile());
  }

  public final File queryUserSaveFile(String prompt, String def) {

    FileDialog fd = new FileDialog(owner, prompt, FileDialog.SAVE);
    // Only a non-null def is prefilled as the suggested name; the form's save listener passes an
    // empty string.
    if (def != null)
      fd.setFile(def);
    fd.show();
    // no file is returned when the dialog was cancelled
    if (fd.getFile() == null)
      return null;
    return new File(fd.getDirectory(), fd.getFile());
  }

  public void alert(String prompt) {

    // generic query user by GUI
    final Dialog queryDlog = new Dialog(owner, "Alert", true);

    // The dialog's default BorderLayout places the message above the button panel.
    queryDlog.add("North", new WrappedLabel(prompt, 200, listFont));

    Button ok = new Button("Ok");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        queryDlog.setVisible(false);
        queryDlog.hide();
        queryDlog.dispose();
      }
    });
    Panel p = new Panel();
    p.setLayout(new FlowLayout());
    p.add(ok);
    queryDlog.add("South", p);

    queryDlog.pack();
    queryDlog.show();

  }

  /**
   * Button handler for a SaveFile form field: it keeps the answers slot it owns and the read-only
   * field that echoes the choice, so the File lands in the caller's array as soon as it is picked,
   * before Ok is pressed.
   */
  class SaveFileActionListener implements ActionListener {

    int idx;
    Object[] answers;
    String prompt;
    TextField tf;

    SaveFileActionListener(int i, String prompt, Object[] answers, TextField tf) {
      this.idx = i;
      this.answers = answers;
      this.prompt = prompt;
      this.tf = tf;
    }

    public void actionPerformed(ActionEvent e) {
      answers[idx] = queryUserSaveFile(prompt, "");
      // Only the name, without its directory, is echoed; a cancelled choice stores null and blanks
      // the field, which the form's Ok check then rejects.
      tf.setText(answers[idx] == null ? "" : ((File) answers[idx]).getName());
    }
  }

  /**
   * Works like the save listener but opens a load dialog, with the question text as its title.
   */
  class LoadFileActionListener implements ActionListener {

    int idx;
    Object[] answers;
    String prompt;
    TextField tf;

    LoadFileActionListener(int i, String prompt, Object[] answers, TextField tf) {
      this.idx = i;
      this.answers = answers;
      this.prompt = prompt;
      this.tf = tf;
    }

    public void actionPerformed(ActionEvent e) {
      answers[idx] = queryUserLoadFile(prompt);
      tf.setText(answers[idx] == null ? "" : ((File) answers[idx]).getName());
    }
  }

  /**
   * Returns true after Ok passes its checks and false after Cancel; answers is both input and
   * output, so a file slot that already holds a non-null value counts as answered even if no file
   * is chosen.
   */
  public boolean queryUserForm(final String[] questions, final Object[] answers, final String[] dataTypes) {

    // Kept so the Ok handler can read each field back under the same index as its question.
    final Component[] comps = new Component[questions.length];

    if (questions.length != answers.length ||
            questions.length != dataTypes.length)
      throw new ArrayIndexOutOfBoundsException(
              "All parameters to queryUserForm must be of equal dimensions");

    // generic query user by GUI
    final Dialog queryDlog = new Dialog(owner, "Form", true);
    Panel north = new Panel();
    north.setLayout(new TitlePageLayout());

    north.add(new WrappedLabel("Answer the following questions.", 200, listFont));

    for (int i = 0; i < questions.length; i++) {
      // for each question, place the question label first,
      // then add the correct component based on data type

      north.add(new WrappedLabel(questions[i], 350, listFont));

      Component comp;

      // The three typed fields share one plain text field; parsing waits until Ok.
      if (dataTypes[i].equals("String") ||
              dataTypes[i].equals("int") ||
              dataTypes[i].equals("double")) {

        comp = new TextField(30);

      } else if (dataTypes[i].equals("SaveFile")) {
        Panel p = new Panel();
        p.setLayout(new FlowLayout());

        Button b = new Button("Choose...");
        p.add(b);

        TextField tf = new TextField(25);
        tf.setEditable(false);
        p.add(tf);

        comp = p;

        // The listener writes answers[i] itself, so Ok only has to check that slot for null.
        b.addActionListener(new SaveFileActionListener(i, questions[i], answers, tf));

      } else if (dataTypes[i].equals("LoadFile")) {
        Panel p = new Panel();
        p.setLayout(new FlowLayout());

        Button b = new Button("Choose...");
        p.add(b);

        TextField tf = new TextField(25);
        tf.setEditable(false);
        p.add(tf);

        comp = p;

        b.addActionListener(new LoadFileActionListener(i, questions[i], answers, tf));

      } else {
        // An unknown type gets a label and no input; Ok later fills its answer with "n/a" if the
        // slot is empty.
        comp = new Label(dataTypes[i] + " is not supported.");
      }

      comps[i] = comp;
      north.add(comp);
      north.add(new Space(20, 20));
    }
    // A one-element array lets the anonymous handlers change a value that the method returns after
    // show() unblocks.
    final boolean[] okPushed = new boolean[1];
    okPushed[0] = true;

    queryDlog.add("North", north);

    // setup the buttons
    Button ok = new Button("Ok");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

        // for each data field, remap the component contents back
        // to the answer array
        for (int i = 0; i < questions.length; i++) {

          // Fields are handled in question order; a failed file check stops the loop with earlier
          // fields already written into answers, and leaves the form open.
          if (dataTypes[i].equals("String")) {

            answers[i] = ((TextField) comps[i]).getText();

          } else if (dataTypes[i].equals("int")) {

            // The text must parse as an int here, and as a double in the next branch; otherwise
            // the constructor throws NumberFormatException before the hide calls are reached.
            answers[i] = new Integer(((TextField) comps[i]).getText());

          } else if (dataTypes[i].equals("double")) {

            answers[i] = new Double(((TextField) comps[i]).getText());

          } else if (dataTypes[i].equals("SaveFile")) {

            if (answers[i] == null) {
              // The alert is modal too, so the form waits behind it; returning skips the hide
              // calls, and the user can choose a file and press Ok again.
              alert("Please specify save file name.");
              return;
            }
          } else if (dataTypes[i].equals("LoadFile")) {

            if (answers[i] == null) {
              alert("Please specify which file to open.");
              return;
            }
          } else {

            // A value the caller already set is kept; only an empty slot becomes "n/a".
            if (answers[i] == null)
              answers[i] = "n/a";
          }
        }

        okPushed[0] = true;
        queryDlog.setVisible(false);
        queryDlog.hide();
        queryDlog.dispose();
      }
    });
    Button cancel = new Button("Cancel");
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Cancel leaves answers as they were, except file slots the listeners have already filled.
        okPushed[0] = false;
        queryDlog.setVisible(false);
        queryDlog.hide();
        queryDlog.dispose();
      }
    });

    Panel p = new Panel();
    p.setLayout(new FlowLayout());
    p.add(ok);
    p.add(cancel);
    // The button row is added to the north panel after the last question, not to the dialog
    // itself.
    north.add("South", p);

    // execute
    queryDlog.pack();
    queryDlog.show();
    // Read once show() returns; it is true unless Cancel closed the form.
    return okPushed[0];
  }

  /**
   * Returns the highlighted entry when Ok is pressed, or null when nothing was selected, since
   * getSelectedItem gives null then.
   */
  public String queryUserChoose(String[] in, String prompt) {
    final int numIn = in.length;
    final Dialog queryDlog = new Dialog(owner, "Choice", true);

    Panel north = new Panel();

    north.setLayout(new TitlePageLayout());
    WrappedLabel promptLabel = new WrappedLabel(prompt, 200, listFont);
    north.add(promptLabel);
    north.add(new Space(20, 20));


    queryDlog.add("North", north);

    // Shows one row per choice and allows a single selection only.
    final List inList = new List(numIn, false);
    inList.setFont(listFont);
    inList.setMultipleMode(false);
    for (int i = 0; i < numIn; i++)
      inList.add(in[i]);

    Panel center = new Panel();
    center.setLayout(new TitlePageLayout());
    center.add(new Label("Select One"));
    center.add(inList);
    queryDlog.add("Center", center);

    Button ok = new Button("Ok");
    final String[] selected = new String[1];
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selected[0] = inList.getSelectedItem();
        queryDlog.setVisible(false);
        queryDlog.hide();
        queryDlog.dispose();
      }
    });
    Panel p = new Panel();
    p.setLayout(new FlowLayout());
    p.add(ok);
    queryDlog.add("South", p);

    queryDlog.pack();
    queryDlog.show();
    return selected[0];
  }
}
