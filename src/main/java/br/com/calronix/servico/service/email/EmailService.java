/*
 * Both public methods build the message through createMessage and send it through the injected
 * JavaMailSender. The Bcc variant only adds a blind-copy address before sending. The whole model
 * map is passed to the template as its data, so any other key in the map is also visible to the
 * template.
 */
package br.com.calronix.servico.service.email;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import lombok.RequiredArgsConstructor;

import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;
import org.springframework.ui.freemarker.FreeMarkerTemplateUtils;

/**
 * Renders the FreeMarker template named by the model's "template" key with the model itself and
 * sends it as an HTML mail with the model's "subject", "from" and "to".
 */
@RequiredArgsConstructor
@Service
public class EmailService {

    private final JavaMailSender mailSender;
    private final Configuration freemarkerConfig;

    public void sendEmailWithTemplate(Map<String, Object> model)
            throws MessagingException, IOException, TemplateException {
        mailSender.send(createMessage(model).getMimeMessage());
    }

    public void sendEmailWithBccAndTemplate(Map<String, Object> model)
            throws MessagingException, IOException, TemplateException {
        MimeMessageHelper helper = createMessage(model);
        // The "bcc" value is cast to String, so a value of any other type throws
        // ClassCastException before anything is sent.
        helper.setBcc((String) model.get("bcc"));
        mailSender.send(helper.getMimeMessage());
    }

    private MimeMessageHelper createMessage(Map<String, Object> model)
            throws MessagingException, IOException, TemplateException {
        // The template is rendered before the MIME message is created, so a missing template or a
        // template error throws IOException or TemplateException and no mail is sent.
        String html = FreeMarkerTemplateUtils.processTemplateIntoString(
                freemarkerConfig.getTemplate((String) model.get("template")), model);
        MimeMessage message = mailSender.createMimeMessage();
        // The helper writes the message in UTF-8, so accented text in the subject and body
        // survives.
        MimeMessageHelper helper = new MimeMessageHelper(message, StandardCharsets.UTF_8.name());
        helper.setSubject((String) model.get("subject"));
        helper.setFrom((String) model.get("from"));
        helper.setTo((String) model.get("to"));
        // true marks the rendered text as HTML rather than plain text.
        helper.setText(html, true);
        return helper;
    }
}
