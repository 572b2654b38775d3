/*
 * Fixed keys paired with Portuguese fallback texts. The private constructor limits the instances
 * to these constants, which Localizer.get looks up by key and StatusLabels uses for the three
 * connection states.
 */
package text;

/**
 * The keys of HysteriaService's messages in the label table, with the text shown where no
 * translation is loaded.
 */
public final class Strings {
    public static final Strings connecting = new Strings("LBL_STATE_CONNECTING", "CONECTANDO...");
    public static final Strings connected = new Strings("LBL_VPN_ESTABLISHED", "VPN ESTABELECIDA");
    public static final Strings disconnected = new Strings("LBL_STATE_DISCONNECTED", "DESCONECTADO");
    public static final Strings coreStartFailed =
            new Strings("MSG_CORE_START_FAILED", "Não foi possível iniciar o Hysteria");
    public static final Strings vpnNotPrepared =
            new Strings("MSG_VPN_NOT_PREPARED", "Permissão de VPN não concedida");
    public static final Strings noProfile = new Strings("MSG_NO_PROFILE", "Nenhum perfil selecionado");
    public static final Strings unknownError = new Strings("MSG_UNKNOWN_ERROR", "Erro desconhecido");
    /**
     * Localizer.format fills this %s, so a translation loaded for this key may hold at most one
     * placeholder, or String.format throws for the missing argument.
     */
    public static final Strings connectionFailed = new Strings("MSG_CONNECTION_FAILED", "Falha na conexão: %s");

    public final String key;
    public final String defaultValue;

    private Strings(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
