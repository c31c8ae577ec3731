/*
 * Carries a successful-report email request with its download link; unknown JSON fields are
 * ignored.
 */
package br.com.calronix.email.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;
import java.util.Map;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class RelatorioSucessoRequestDTO {

    private String emailDestinatario;
    private String urlDownload;
    private String nomeRelatorio;
    private String dsConta;
    private LocalDateTime dataGeracaoRelatorio;
    /**
     * Passed unchanged to the email template model under the key parametros.
     */
    private Map<String, String> parametros;
}
