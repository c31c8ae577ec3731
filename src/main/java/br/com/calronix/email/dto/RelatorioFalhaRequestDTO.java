/*
 * Carries a failed-report email request; Jackson skips unknown JSON fields.
 */
package br.com.calronix.email.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class RelatorioFalhaRequestDTO {

    private String emailDestinatario;
    private String emailCopiaOculta;
    private String nomeRelatorio;
    private String dsConta;
    /**
     * Required: the service formats it as dd/MM/yyyy without a null check.
     */
    private LocalDateTime dataGeracaoRelatorio;
}
