/*
 * Sends report notification emails: one after successful generation, one after failure, each
 * taking its own request payload.
 */
package br.com.calronix.email.service;

import br.com.calronix.email.dto.RelatorioFalhaRequestDTO;
import br.com.calronix.email.dto.RelatorioSucessoRequestDTO;

public interface EmailRelatorioService {

    void enviarEmailRelatorioGeradoComSucesso(RelatorioSucessoRequestDTO relatorioSucessoRequestDTO);

    void enviarEmailRelatorioGeradoComFalha(RelatorioFalhaRequestDTO relatorioFalhaRequestDTO);
}
