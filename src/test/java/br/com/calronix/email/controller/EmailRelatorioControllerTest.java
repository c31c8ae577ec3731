/*
 * Posts JSON bodies to both report endpoints through MockMvc inside a full Spring context.
 * GreenMail, registered as a static JUnit 5 extension, runs an SMTP server and keeps the mail it
 * receives. The success test expects one message whose subject and body come from the request. The
 * failure test expects one copy for the recipient and one for the blind copy. An empty recipient
 * must end the request with an EmailException as the cause and leave no mail on the server.
 */
package br.com.calronix.email.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import br.com.calronix.servico.exception.EmailException;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class EmailRelatorioControllerTest {

    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

    @Autowired
    MockMvc mockMvc;

    /**
     * Adds the route to the controller's base path and sends the body with a JSON content type.
     */
    ResultActions enviar(String rota, String json) throws Exception {
        return mockMvc.perform(post("/email/relatorio/" + rota).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void sucessoEnviaAssuntoLinkEParametros() throws Exception {
        // The extra key "desconhecido" is in the body, so this test passes only if deserialization
        // ignores fields the DTO does not declare.
        enviar("sucesso", "{\"emailDestinatario\":\"ana@example.com\",\"urlDownload\":\"http://localhost/r.pdf\","
                + "\"nomeRelatorio\":\"Vendas\",\"dsConta\":\"Loja\",\"dataGeracaoRelatorio\":\"2024-03-05T14:30:00\","
                + "\"parametros\":{\"mes\":\"março\"},\"desconhecido\":1}").andExpect(status().isOk());

        MimeMessage[] mensagens = greenMail.getReceivedMessages();
        assertThat(mensagens).hasSize(1);
        // The date 2024-03-05T14:30:00 is expected in the subject as day/month/year, 05/03/2024,
        // without the time.
        assertThat(mensagens[0].getSubject()).isEqualTo("Relatório Vendas - Loja gerado em 05/03/2024");
        // The parametros entry mes → março is expected in the body as the line "mes: março", next
        // to the download link.
        assertThat((String) mensagens[0].getContent()).contains("http://localhost/r.pdf", "mes: março");
    }

    @Test
    void falhaEnviaAoDestinatarioEACopiaOculta() throws Exception {
        enviar("falha", "{\"emailDestinatario\":\"ana@example.com\",\"emailCopiaOculta\":\"bia@example.com\","
                + "\"nomeRelatorio\":\"Vendas\",\"dsConta\":\"Loja\",\"dataGeracaoRelatorio\":\"2024-03-05T14:30:00\"}")
                .andExpect(status().isOk());

        MimeMessage[] mensagens = greenMail.getReceivedMessages();
        // GreenMail stores one message per recipient, so the direct recipient and the Bcc address
        // give two.
        assertThat(mensagens).hasSize(2);
        assertThat(mensagens[0].getSubject()).isEqualTo("Relatório Vendas - Loja gerado em 05/03/2024");
    }

    @Test
    void destinatarioVazioLancaEmailExceptionSemEnviar() {
        // The exception leaves MockMvc wrapped in another exception, so the check is on its cause.
        assertThatThrownBy(() -> enviar("falha", "{\"emailDestinatario\":\"\",\"emailCopiaOculta\":\"bia@example.com\","
                + "\"nomeRelatorio\":\"Vendas\",\"dsConta\":\"Loja\",\"dataGeracaoRelatorio\":\"2024-03-05T14:30:00\"}"))
                .hasCauseInstanceOf(EmailException.class);
        // The server must hold no message, so the empty recipient has to be rejected before
        // anything is sent.
        assertThat(greenMail.getReceivedMessages()).isEmpty();
    }
}
