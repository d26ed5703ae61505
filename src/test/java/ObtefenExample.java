import obtefen.color.ColorPlus;
import obtefen.encryption.DecryptEngine;
import obtefen.encryption.EncryptEngine;
import obtefen.encryption.StringEncryptor;
import obtefen.io.MimeOutput;
import obtefen.text.TextUtil;

import java.io.ByteArrayOutputStream;

/**
 * A short example of the obtefen library: names a colour, encrypts and
 * decrypts a line, wraps a text and writes a small MIME body.
 * Arguments: a line of text (optional).
 */
public class ObtefenExample {

    public static void main(String[] args) throws Exception {
        String line = args.length > 0 ? String.join(" ", args)
                : "Greetings from the seaside, where the gulls are loud and the sun is warm.";

        System.out.println("Colour (200,60,20): " + new ColorPlus(200, 60, 20).nameThisColor());

        String secret = new StringEncryptor(new EncryptEngine("my key")).translate(line);
        System.out.println("Encrypted: " + secret);
        System.out.println("Decrypted: " + new StringEncryptor(new DecryptEngine("my key")).translate(secret));

        System.out.println("Wrapped:\n" + TextUtil.wordWrap(line, 30, 2));

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        MimeOutput mime = new MimeOutput(body);
        mime.plainText().println(line);
        mime.attachment("line.txt", "text/plain").write(line.getBytes());
        mime.close();
        System.out.println("Content-Type: " + MimeOutput.getContentType());
        System.out.println(body);
    }
}
