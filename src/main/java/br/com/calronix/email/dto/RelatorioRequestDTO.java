/*
 * Plain data holder grouping addresses, a download URL, names, error fields, a timestamp and
 * string parameters, built through the Lombok builder and read through generated getters.
 */
package br.com.calronix.email.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import java.time.LocalDateTime;
import java.util.Map;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@Builder
public class RelatorioRequestDTO {

    private String emailRemetente;
    private String emailDestinatario;
    private String urlDownload;
    private String nomeRelatorio;
    private String dsConta;
    private String codErro;
    private String dsErro;
    private LocalDateTime dataGeracaoRelatorio;
    private Map<String, String> parametros;

}
