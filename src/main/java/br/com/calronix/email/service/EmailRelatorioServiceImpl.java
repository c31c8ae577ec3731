/*
 * Sends report notification emails by filling a template model map and handing it to EmailService.
 * Both methods build the same subject from report name, account description and generation date,
 * take the sender from spring.mail.from, choose a FreeMarker template, and turn sending or
 * template errors into EmailException.
 */
package br.com.calronix.email.service;

import br.com.calronix.email.dto.RelatorioFalhaRequestDTO;
import br.com.calronix.email.dto.RelatorioSucessoRequestDTO;
import br.com.calronix.servico.exception.EmailException;
import br.com.calronix.servico.service.email.EmailService;

import freemarker.template.TemplateException;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import javax.mail.MessagingException;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@RequiredArgsConstructor
@Service
public class EmailRelatorioServiceImpl implements EmailRelatorioService {

    private final EmailService emailService;

    /**
     * Filled by Spring field injection; being non-final, it stays out of the Lombok constructor.
     */
    @Value("${spring.mail.from}")
    String from;

    @Override
    public void enviarEmailRelatorioGeradoComSucesso(RelatorioSucessoRequestDTO dto) {
        Map<String, Object> model = new HashMap<>();
        String tipoRelatorio = dto.getNomeRelatorio();
        String descricaoConta = dto.getDsConta();
        // Keeps only the day, dropping the time; a null date throws NullPointerException before
        // anything is sent.
        String dataDeGeracao = dto.getDataGeracaoRelatorio().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // A null name or account shows as the text null, since String.format renders null that
        // way.
        String subject = String.format("Relatório %s - %s gerado em %s", tipoRelatorio, descricaoConta, dataDeGeracao);

        model.put("subject", subject);
        model.put("from", from);
        model.put("to", dto.getEmailDestinatario());
        model.put("url", dto.getUrlDownload());
        model.put("parametros", dto.getParametros());
        model.put("template", "envia-relatorio-success.ftlh");

        try {
            // The model has no bcc key here, so the send method without blind copy is used.
            emailService.sendEmailWithTemplate(model);
        } catch (MessagingException | IOException | TemplateException e) {
            // The caught exception is only printed; the thrown EmailException carries a generic
            // message and no cause.
            e.printStackTrace();
            throw new EmailException("Erro no envio do e-mail.");
        }
    }

    @Override
    public void enviarEmailRelatorioGeradoComFalha(RelatorioFalhaRequestDTO dto) {
        Map<String, Object> model = new HashMap<>();
        String tipoRelatorio = dto.getNomeRelatorio();
        String descricaoConta = dto.getDsConta();
        String dataDeGeracao = dto.getDataGeracaoRelatorio().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        String subject = String.format("Relatório %s - %s gerado em %s", tipoRelatorio, descricaoConta, dataDeGeracao);

        model.put("subject", subject);
        model.put("from", from);
        model.put("to", dto.getEmailDestinatario());
        // Only failure emails set a blind copy, sent through the bcc-aware method below.
        model.put("bcc", dto.getEmailCopiaOculta());
        model.put("template", "envia-relatorio-error.ftlh");

        try {
            emailService.sendEmailWithBccAndTemplate(model);
        } catch (MessagingException | IOException | TemplateException e) {
            e.printStackTrace();
            throw new EmailException("Erro no envio do e-mail.");
        }
    }
}
